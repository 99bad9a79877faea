/*
 * Typed entry point for fragment_renre_to, exposing the toolbar and the RecyclerView held in
 * recyclerviewInfo. Both inflate overloads and bind resolve the layout through the default binding
 * component and return the binding typed as this class.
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
 * Base binding for layout fragment_renre_to.
 */
public abstract class FragmentRenreToBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final RecyclerView recyclerviewInfo;

    /**
     * Receives the views from slots 1 and 2 of the subclass's array. The recyclerview_info id
     * becomes the recyclerviewInfo field.
     */
    protected FragmentRenreToBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, RecyclerView recyclerviewInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerviewInfo = recyclerviewInfo;
    }

    public static FragmentRenreToBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_renre_to, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller decides where to attach the returned root.
     */
    public static FragmentRenreToBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_renre_to, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing tree from this layout without inflating new views.
     */
    public static FragmentRenreToBinding bind(View view) {
        return (FragmentRenreToBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_renre_to);
    }
}
