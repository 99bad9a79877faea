/*
 * Declares an abstract binding whose three factories all use the activity_via_cash_nav_host
 * layout, not a layout named after the class. It exposes one FragmentContainerView, which a
 * subclass sets once through the protected constructor. inflate creates a new view tree from that
 * layout, and bind wraps an existing one.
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
 * Base binding for layout activity_via_cash_nav_host: the views the binding holds.
 */
public abstract class FragmentHostBaseBinding extends ViewDataBinding {

    /**
     * This class only holds the container; it places no fragment in it.
     */
    public final FragmentContainerView fragmentContainer;

    protected FragmentHostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentHostBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_via_cash_nav_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHostBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_via_cash_nav_host, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHostBaseBinding bind(View view) {
        // The view must come from activity_via_cash_nav_host; a view from another layout does not
        // match the layout id passed here.
        return (FragmentHostBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_via_cash_nav_host);
    }
}
