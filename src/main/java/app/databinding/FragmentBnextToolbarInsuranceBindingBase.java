/*
 * Creates bindings for layout fragment_bnext_toolbar_insurance, which exposes no views of its own
 * through this class. The static inflate and bind methods pass the layout id and the default
 * component to the data binding library. The library builds the concrete subclass, which calls the
 * protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_bnext_toolbar_insurance: the views the binding holds.
 */
public abstract class FragmentBnextToolbarInsuranceBindingBase extends ViewDataBinding {


    /**
     * Takes only the three base arguments because the layout gives this binding no named views to
     * store.
     */
    protected FragmentBnextToolbarInsuranceBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Setting attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    public static FragmentBnextToolbarInsuranceBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bnext_toolbar_insurance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBnextToolbarInsuranceBindingBase inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the caller has to attach the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bnext_toolbar_insurance, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBnextToolbarInsuranceBindingBase bind(View view) {
        // The cast is valid only for a view inflated from fragment_bnext_toolbar_insurance.
        return (FragmentBnextToolbarInsuranceBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bnext_toolbar_insurance);
    }
}
