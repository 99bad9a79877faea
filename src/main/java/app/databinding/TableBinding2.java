/*
 * Holds the table view found in layout element_loyalty_info_table and offers inflate and bind
 * helpers to create the binding, each resolved through DataBindingUtil's default component.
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
 * Base binding for layout element_loyalty_info_table: the views the binding holds.
 */
public abstract class TableBinding2 extends ViewDataBinding {

    public final LanteVik table;

    /**
     * Takes the table view that the concrete subclass has already located and keeps it in the
     * final field; the super call records the root view and the count of observable fields.
     */
    protected TableBinding2(Object _bindingComponent, View _root, int _localFieldCount, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

    public static TableBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_info_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TableBinding2 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_info_table, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view must come from element_loyalty_info_table.
     */
    public static TableBinding2 bind(View view) {
        return (TableBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_loyalty_info_table);
    }
}
