/*
 * Declares the abstract binding for the fragment_fenra_tor_selector_info layout. It holds no view
 * references, so the protected constructor only forwards its arguments to ViewDataBinding. inflate
 * builds a new view tree from the layout, with or without a parent, and bind wraps an existing
 * one; all three use the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_fenra_tor_selector_info: the views the binding holds.
 */
public abstract class FragmentFenraTorSelectorInfoBindingBase extends ViewDataBinding {


    protected FragmentFenraTorSelectorInfoBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only lends
     * layout parameters, following LayoutInflater.inflate.
     */
    public static FragmentFenraTorSelectorInfoBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fenra_tor_selector_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFenraTorSelectorInfoBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fenra_tor_selector_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFenraTorSelectorInfoBindingBase bind(View view) {
        return (FragmentFenraTorSelectorInfoBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_fenra_tor_selector_info);
    }
}
