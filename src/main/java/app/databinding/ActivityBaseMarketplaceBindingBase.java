/*
 * Holds the two parts of layout activity_base_marketplace: a fragment container named as a
 * navigation host, and the binding of a toolbar layout included in it. The included part is
 * exposed as its own binding object rather than as a view, so its views are reached through
 * toolbarBinding's fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout activity_base_marketplace: the views the binding holds.
 */
public abstract class ActivityBaseMarketplaceBindingBase extends ViewDataBinding {

    public final FragmentContainerView activityBaseMarketplaceNavHostFragment;
    /**
     * Set once by the subclass constructor from the included layout's binding and never replaced
     * afterwards.
     */
    public final ComponentBnextToolbarBinding toolbarBinding;

    protected ActivityBaseMarketplaceBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView activityBaseMarketplaceNavHostFragment, ComponentBnextToolbarBinding toolbarBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityBaseMarketplaceNavHostFragment = activityBaseMarketplaceNavHostFragment;
        this.toolbarBinding = toolbarBinding;
    }

    /**
     * The default binding component is whatever was set app-wide, or null if none was set.
     */
    public static ActivityBaseMarketplaceBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_marketplace, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseMarketplaceBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_marketplace, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on view being the root of activity_base_marketplace.
     */
    public static ActivityBaseMarketplaceBindingBase bind(View view) {
        return (ActivityBaseMarketplaceBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_base_marketplace);
    }
}
