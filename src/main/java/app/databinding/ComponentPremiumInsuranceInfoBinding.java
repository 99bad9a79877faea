/*
 * Abstract binding for the component_premium_insurance_info layout with no exposed child views;
 * the static factories inflate it, or wrap an inflated root, using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_premium_insurance_info.
 */
public abstract class ComponentPremiumInsuranceInfoBinding extends ViewDataBinding {

    /**
     * The field count passed up sets how many observable fields the binding can track; the
     * concrete subclass passes 0.
     */
    protected ComponentPremiumInsuranceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout params and the caller adds the view.
     */
    public static ComponentPremiumInsuranceInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_premium_insurance_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the root layout params from the XML stay unresolved.
     */
    public static ComponentPremiumInsuranceInfoBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_premium_insurance_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must carry this layout's root binding tag, as set when it was inflated.
     */
    public static ComponentPremiumInsuranceInfoBinding bind(View view) {
        return (ComponentPremiumInsuranceInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_premium_insurance_info);
    }
}
