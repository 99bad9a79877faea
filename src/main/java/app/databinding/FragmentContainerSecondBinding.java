/*
 * Gives typed access to the navigation host container of layout fragment_container_second.
 * Bindings come from the static inflate and bind methods, which pass the layout id and the default
 * component to the data binding library. The library builds the concrete subclass, which passes
 * the container to the protected constructor.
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
 * Base binding for layout fragment_container_second: the views the binding holds.
 */
public abstract class FragmentContainerSecondBinding extends ViewDataBinding {

    /**
     * Set once by the constructor; the binding only holds the reference.
     */
    public final FragmentContainerView activityScaNavHostFragment;

    /**
     * The container follows the three base arguments, as the generated subclass calls it.
     */
    protected FragmentContainerSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView activityScaNavHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityScaNavHostFragment = activityScaNavHostFragment;
    }

    /**
     * attachToRoot true adds the result to root; false uses root only for layout parameters.
     */
    public static FragmentContainerSecondBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container_second, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, the returned view must be attached by the caller before root-level
     * layout parameters take effect.
     */
    public static FragmentContainerSecondBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container_second, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerSecondBinding bind(View view) {
        // Valid only for a view inflated from fragment_container_second.
        return (FragmentContainerSecondBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_container_second);
    }
}
