/*
 * Abstract data-binding type for the activity_split_payment_nav_host layout that exposes its
 * fragment container view. The static inflate and bind methods go through ViewDataBinding with the
 * default binding component, and the library returns whichever concrete subclass it maps to that
 * layout.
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
 * Base binding for layout activity_split_payment_nav_host.
 */
public abstract class ActivitySplitPaymentNavHostBinding extends ViewDataBinding {

    /**
     * Set once by the subclass constructor from its mapped view array; being final, it refers to
     * the same view for the whole life of the binding.
     */
    public final FragmentContainerView fragmentContainer;

    protected ActivitySplitPaymentNavHostBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public static ActivitySplitPaymentNavHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_payment_nav_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplitPaymentNavHostBinding inflate(LayoutInflater inflater) {
        // Passing null as parent and false for attach leaves the returned root detached, so the
        // caller must add it to a hierarchy or set it as content.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_split_payment_nav_host, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplitPaymentNavHostBinding bind(View view) {
        return (ActivitySplitPaymentNavHostBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_split_payment_nav_host);
    }
}
