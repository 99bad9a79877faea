/*
 * Gives typed access to the navigation host container of layout activity_main_and_detail_nav_host.
 * Bindings come from the static inflate and bind methods, which pass that layout id to the data
 * binding library. The library builds the concrete subclass, which hands the container to the
 * protected constructor.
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
 * Base binding for layout activity_main_and_detail_nav_host: the views the binding holds.
 */
public abstract class FragmentContainerBinding3 extends ViewDataBinding {

    /**
     * The binding keeps only this reference; what the container hosts is set elsewhere.
     */
    public final FragmentContainerView activityMainAndDetailNavHostFragment;

    /**
     * The container follows the three base arguments, in the order the generated subclass passes
     * them.
     */
    protected FragmentContainerBinding3(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView activityMainAndDetailNavHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityMainAndDetailNavHostFragment = activityMainAndDetailNavHostFragment;
    }

    /**
     * attachToRoot true adds the view to root; false uses root only for layout parameters.
     */
    public static FragmentContainerBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_and_detail_nav_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerBinding3 inflate(LayoutInflater inflater) {
        // Inflating without a parent leaves root-level layout parameters unapplied until the view
        // is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_and_detail_nav_host, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerBinding3 bind(View view) {
        // The cast holds only for a view inflated from activity_main_and_detail_nav_host.
        return (FragmentContainerBinding3) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main_and_detail_nav_host);
    }
}
