/*
 * Keeps the table view of layout table_container_binding2 and builds instances through inflate or
 * bind, each using DataBindingUtil's default component and returning the binding typed as this
 * class.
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
 * Base binding for layout table_container_binding2: the views the binding holds.
 */
public abstract class TableContainerBinding2Base extends ViewDataBinding {

    public final LanteVik table;

    /**
     * Receives the table view from a subclass that has already located it; the super call
     * registers the root view and the number of observable fields.
     */
    protected TableContainerBinding2Base(Object _bindingComponent, View _root, int _localFieldCount, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

    public static TableContainerBinding2Base inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table_container_binding2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Produces a detached tree; nothing is attached to any parent.
     */
    public static TableContainerBinding2Base inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.table_container_binding2, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TableContainerBinding2Base bind(View view) {
        return (TableContainerBinding2Base) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.table_container_binding2);
    }
}
