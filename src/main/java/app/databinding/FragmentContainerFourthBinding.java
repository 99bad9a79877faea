/*
 * Gives typed access to the navigation host container of layout fragment_container_fourth. The
 * static methods create bindings by inflating the layout or by binding an existing view. Both go
 * through the data binding library with the default component, and the library's subclass hands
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
 * Base binding for layout fragment_container_fourth: the views the binding holds.
 */
public abstract class FragmentContainerFourthBinding extends ViewDataBinding {

    /**
     * Final, so it refers to the same container for the binding's whole life.
     */
    public final FragmentContainerView activityProviderRiaNavHostFragment;

    /**
     * The container follows the three base arguments, in the order the generated subclass passes
     * them.
     */
    protected FragmentContainerFourthBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView activityProviderRiaNavHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityProviderRiaNavHostFragment = activityProviderRiaNavHostFragment;
    }

    /**
     * attachToRoot true adds the inflated view to root; false uses root only for layout
     * parameters.
     */
    public static FragmentContainerFourthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container_fourth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with no parent leaves the caller to place the view in a hierarchy.
     */
    public static FragmentContainerFourthBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container_fourth, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerFourthBinding bind(View view) {
        // The cast holds only for a view inflated from fragment_container_fourth.
        return (FragmentContainerFourthBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_container_fourth);
    }
}
