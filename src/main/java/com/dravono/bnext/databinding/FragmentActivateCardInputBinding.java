/*
 * Typed entry point for fragment_activate_card_input. It exposes the toolbar, the cardPinInput
 * field, the submit button and the loader as final fields. The static methods inflate the layout
 * or bind an existing view through the default binding component. The concrete subclass finds the
 * four views and hands them to the constructor.
 */
package com.dravono.bnext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.LoadingView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_activate_card_input.
 */
public abstract class FragmentActivateCardInputBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;

    public final BnextInput cardPinInput;

    public final BnextButton submitButton;

    public final LoadingView loader;

    /**
     * The four views arrive already cast from slots 1 to 4 of the subclass's binding array. They
     * are stored as they are and never reassigned.
     */
    protected FragmentActivateCardInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BnextFixedToolbar toolbar, BnextInput cardPinInput, BnextButton submitButton, LoadingView loader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.cardPinInput = cardPinInput;
        this.submitButton = submitButton;
        this.loader = loader;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the
     * returned root view itself.
     */
    public static FragmentActivateCardInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activate_card_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as passing a null parent with attachToRoot false, so the root gets no parent layout
     * parameters.
     */
    public static FragmentActivateCardInputBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_activate_card_input, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a tree already inflated from this layout, so no new views are created.
     */
    public static FragmentActivateCardInputBinding bind(View view) {
        return (FragmentActivateCardInputBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_activate_card_input);
    }
}
