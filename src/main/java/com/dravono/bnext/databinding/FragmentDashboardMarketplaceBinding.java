/*
 * Typed entry point for fragment_dashboard_marketplace, exposing two views as fields: the toolbar
 * and a RecyclerView. Both inflate overloads and bind go through the default binding component and
 * ViewDataBinding, and return the result typed as this class.
 */
package com.dravono.bnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout fragment_dashboard_marketplace.
 */
public abstract class FragmentDashboardMarketplaceBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final RecyclerView recyclerView;

    /**
     * Stores the toolbar and list that the subclass passes from slots 1 and 2. Both fields are
     * final, so they stay tied to this inflated tree.
     */
    protected FragmentDashboardMarketplaceBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public static FragmentDashboardMarketplaceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root at once, while false only borrows
        // root's layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_marketplace, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDashboardMarketplaceBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_marketplace, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use when the view tree already exists. No new views are created.
     */
    public static FragmentDashboardMarketplaceBinding bind(View view) {
        return (FragmentDashboardMarketplaceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_marketplace);
    }
}
