/*
 * Abstract binding for fragment_round_up_terms_conditions that keeps its one TextView,
 * termsConditionsText. Static inflate and bind factories route through ViewDataBinding with the
 * layout id and the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_round_up_terms_conditions: the views the binding holds.
 */
public abstract class RoundUpTermsFragmentBindingBase extends ViewDataBinding {

    /**
     * Set by the constructor only; this class puts no text into it.
     */
    public final TextView termsConditionsText;

    protected RoundUpTermsFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView termsConditionsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.termsConditionsText = termsConditionsText;
    }

    /**
     * With attachToRoot false, the view takes root's layout parameters but is left detached.
     */
    public static RoundUpTermsFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_round_up_terms_conditions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RoundUpTermsFragmentBindingBase inflate(LayoutInflater inflater) {
        // Same as the three-argument inflate with a null parent and no attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_round_up_terms_conditions, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RoundUpTermsFragmentBindingBase bind(View view) {
        return (RoundUpTermsFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_round_up_terms_conditions);
    }
}
