/*
 * Gives typed access to the fragment container of layout fragment_container. The static inflate
 * and bind methods pass the layout id and the default component to the data binding library. The
 * library's concrete subclass hands the container view to the protected constructor.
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
 * Base binding for layout fragment_container: the views the binding holds.
 */
public abstract class FragmentContainerBindingBase extends ViewDataBinding {

    /**
     * Set once in the constructor and final thereafter.
     */
    public final FragmentContainerView fragmentContainer;

    /**
     * The container follows the three base arguments, matching how the generated subclass calls
     * this constructor.
     */
    protected FragmentContainerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * attachToRoot true adds the view to root; false uses root only for layout parameters.
     */
    public static FragmentContainerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gives no parent, so the caller must attach the returned view.
     */
    public static FragmentContainerBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerBindingBase bind(View view) {
        // The cast is valid only for a view inflated from fragment_container.
        return (FragmentContainerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_container);
    }
}
