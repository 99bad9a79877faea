/*
 * Abstract binding for the continue_form layout. It exposes two amount inputs, a rate text, a fee
 * text, a docked continue button, a nested scroll view and a collapsable toolbar. The constructor
 * only stores the views that a concrete subclass hands it, and the static factories inflate or
 * bind the layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.input.BnextInputAmount;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout continue_form: the views the binding holds.
 */
public abstract class ContinueFormBindingBase extends ViewDataBinding {

    /**
     * b3xInput and euroInput share one type, so swapping their arguments would compile but bind
     * the wrong fields.
     */
    public final BnextInputAmount b3xInput;
    public final TextView b3xRate;
    public final BnextButtonDocked continueButton;
    public final BnextInputAmount euroInput;
    public final TextView fee;
    public final NestedScrollView nestedScrollView;
    public final BnextCollapsableToolbar toolbar;

    /**
     * Parameters follow the fields' alphabetical order; b3xRate and fee are both TextView and must
     * not be swapped.
     */
    protected ContinueFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextInputAmount b3xInput, TextView b3xRate, BnextButtonDocked continueButton, BnextInputAmount euroInput, TextView fee, NestedScrollView nestedScrollView, BnextCollapsableToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b3xInput = b3xInput;
        this.b3xRate = b3xRate;
        this.continueButton = continueButton;
        this.euroInput = euroInput;
        this.fee = fee;
        this.nestedScrollView = nestedScrollView;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false, the caller must add getRoot to a parent.
     */
    public static ContinueFormBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.continue_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContinueFormBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.continue_form, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the tagged root of continue_form.
     */
    public static ContinueFormBindingBase bind(View view) {
        return (ContinueFormBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.continue_form);
    }
}
