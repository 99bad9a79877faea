/*
 * Gives typed access to the views of the create_physical_card layout, whose one held view is a
 * FragmentContainerView. The static methods build a new tree or attach to an existing one, and a
 * concrete subclass supplies the found view through the protected constructor.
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
 * Base binding for layout create_physical_card: the views the binding holds.
 */
public abstract class CreatePhysicalCardBaseBinding extends ViewDataBinding {

    public final FragmentContainerView activityCreatePhysicalCardNavHostFragment;

    protected CreatePhysicalCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView activityCreatePhysicalCardNavHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityCreatePhysicalCardNavHostFragment = activityCreatePhysicalCardNavHostFragment;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root, when not null,
     * only lends layout parameters.
     */
    public static CreatePhysicalCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.create_physical_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the tree stays detached and gets no parent layout
     * parameters.
     */
    public static CreatePhysicalCardBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.create_physical_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CreatePhysicalCardBaseBinding bind(View view) {
        return (CreatePhysicalCardBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.create_physical_card);
    }
}
