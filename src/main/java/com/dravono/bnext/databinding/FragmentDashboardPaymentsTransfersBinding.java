/*
 * Typed entry point for fragment_dashboard_payments_transfers, whose one exposed view is the
 * LanteVik held in table. Both inflate overloads and bind go through the default binding component
 * and return the layout's binding as this type.
 */
package com.dravono.bnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

/**
 * Base binding for layout fragment_dashboard_payments_transfers.
 */
public abstract class FragmentDashboardPaymentsTransfersBinding extends ViewDataBinding {

    public final LanteVik table;

    /**
     * table comes from slot 1 of the subclass's bindings array and stays fixed for the binding's
     * lifetime.
     */
    protected FragmentDashboardPaymentsTransfersBinding(Object _bindingComponent, View _root, int _localFieldCount, LanteVik table) {
        super(_bindingComponent, _root, _localFieldCount);
        this.table = table;
    }

    /**
     * Pass attachToRoot true only when root should receive the inflated view immediately.
     */
    public static FragmentDashboardPaymentsTransfersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_payments_transfers, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root has no parent layout parameters until the
     * caller attaches it.
     */
    public static FragmentDashboardPaymentsTransfersBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_payments_transfers, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardPaymentsTransfersBinding bind(View view) {
        return (FragmentDashboardPaymentsTransfersBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_payments_transfers);
    }
}
