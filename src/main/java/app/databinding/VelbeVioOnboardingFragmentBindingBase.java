/*
 * Declares the next button and content container of layout fragment_new_card_request_onboarding as
 * final fields set once by the constructor. Static factories inflate that layout with the default
 * binding component or bind a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

/**
 * Base binding for layout fragment_new_card_request_onboarding: the views the binding holds.
 */
public abstract class VelbeVioOnboardingFragmentBindingBase extends ViewDataBinding {

    public final BnextButton nextButton;
    public final LinearLayout contentContainer;

    /**
     * The views must be passed in this order, next button first, to land in the matching fields.
     */
    protected VelbeVioOnboardingFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextButton nextButton, LinearLayout contentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.contentContainer = contentContainer;
    }

    /**
     * Adds the view to root only when attachToRoot is true, otherwise root only supplies layout
     * parameters.
     */
    public static VelbeVioOnboardingFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_onboarding, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, leaving the root detached for the caller to place.
     */
    public static VelbeVioOnboardingFragmentBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_onboarding, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout instead of inflating a new one.
     */
    public static VelbeVioOnboardingFragmentBindingBase bind(View view) {
        return (VelbeVioOnboardingFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_card_request_onboarding);
    }
}
