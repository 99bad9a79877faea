package com.dravono.bnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_activate_card_input.
 */
public abstract class FragmentActivateCardInputBinding extends ViewDataBinding {

    protected FragmentActivateCardInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentActivateCardInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activate_card_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActivateCardInputBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activate_card_input, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentActivateCardInputBinding bind(View view) {
        return (FragmentActivateCardInputBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_activate_card_input);
    }
}
