/*
 * Abstract binding for the component_table layout that exposes one LanteVik view as table. The
 * static factories inflate or bind the layout through the default binding component and cast the
 * result to this type.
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
 * Base binding for layout component_table: the views the binding holds.
 */
public abstract class ComponentTableBindingBase extends ViewDataBinding {

    /**
     * Filled from the slot that the concrete binding maps for this view; it is final, so it stays
     * fixed for the binding's life.
     */
    public final LanteVik table;

    protected ComponentTableBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

    /**
     * attachToRoot true also adds the inflated tree to root.
     */
    public static ComponentTableBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the inflated root is left unattached.
     */
    public static ComponentTableBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_table, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejected unless view is the root of an inflated component_table layout.
     */
    public static ComponentTableBindingBase bind(View view) {
        return (ComponentTableBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_table);
    }
}
