/*
 * Exposes the table view of layout table_base and the static ways to obtain a binding for it. The
 * two inflate overloads build a new view tree, while bind wraps a tree already inflated from the
 * same layout; each path uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

/**
 * Base binding for layout table_base: the views the binding holds.
 */
public abstract class TableBaseBinding extends ViewDataBinding {

    public final LanteVik table;

    protected TableBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

    public static TableBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false for attaching, so the returned root has no parent and the
     * caller must add it to a container.
     */
    public static TableBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table_base, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TableBaseBinding bind(View view) {
        return (TableBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.table_base);
    }
}
