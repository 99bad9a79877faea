/*
 * Binds layout activate_first_card, which holds a fragment container inside an outer frame.
 * Callers get both as fields, and the container is where fragments can be placed through a
 * fragment manager.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout activate_first_card: the views the binding holds.
 */
public abstract class ActivateFirstCardBindingBase extends ViewDataBinding {

    /**
     * A FragmentContainerView hosts fragments, and its id in the layout is what a fragment
     * transaction targets.
     */
    public final FragmentContainerView activityActivateFirstCardFragmentContainer;
    public final FrameLayout container;

    protected ActivateFirstCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView activityActivateFirstCardFragmentContainer, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityActivateFirstCardFragmentContainer = activityActivateFirstCardFragmentContainer;
        this.container = container;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only lends layout
     * parameters to the inflated frame.
     */
    public static ActivateFirstCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activate_first_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivateFirstCardBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activate_first_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root inflated from activate_first_card.
     */
    public static ActivateFirstCardBindingBase bind(View view) {
        return (ActivateFirstCardBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activate_first_card);
    }
}
