/*
 * Wraps layout table, whose one named view is the table field, and supplies static inflate and
 * bind entry points that go through DataBindingUtil's default component.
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
 * Base binding for layout table: the views the binding holds.
 */
public abstract class TableBindingBase extends ViewDataBinding {

    public final LanteVik table;

    protected TableBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

    /**
     * When attachToRoot is false but root is given, root only supplies layout params; when it is
     * true, the inflated tree is added to root before the binding is returned.
     */
    public static TableBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TableBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TableBindingBase bind(View view) {
        return (TableBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.table);
    }
}
