/*
 * Gives typed access to the navigation host container of layout fragment_container_third. The
 * static methods create a binding by inflating the layout or by binding a view already inflated
 * from it. Both paths go through the data binding library, whose concrete subclass passes the
 * container to the protected constructor.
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
 * Base binding for layout fragment_container_third: the views the binding holds.
 */
public abstract class FragmentContainerThirdBinding extends ViewDataBinding {

    /**
     * Final and assigned once, so it refers to the container found when the binding was made.
     */
    public final FragmentContainerView activityNewCardNavHostFragment;

    /**
     * The container follows the three base arguments, matching the generated subclass's call.
     */
    protected FragmentContainerThirdBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView activityNewCardNavHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityNewCardNavHostFragment = activityNewCardNavHostFragment;
    }

    /**
     * attachToRoot true adds the view to root; false uses root only for layout parameters.
     */
    public static FragmentContainerThirdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container_third, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, so the caller must attach the view.
     */
    public static FragmentContainerThirdBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_container_third, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerThirdBinding bind(View view) {
        // The cast assumes view was inflated from fragment_container_third.
        return (FragmentContainerThirdBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_container_third);
    }
}
