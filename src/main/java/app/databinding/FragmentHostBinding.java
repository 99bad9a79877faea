/*
 * Declares the abstract binding for the fragment_host layout. It exposes one
 * FragmentContainerView, which a subclass sets once through the protected constructor and which
 * never changes after that. inflate builds a new view tree from fragment_host, with or without a
 * parent, and bind wraps one that already exists.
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
 * Base binding for layout fragment_host: the views the binding holds.
 */
public abstract class FragmentHostBinding extends ViewDataBinding {

    public final FragmentContainerView fragmentContainer;

    /**
     * The superclass is set up with the component, root and field count before the container
     * reference is stored in its final field.
     */
    protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_host, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHostBinding bind(View view) {
        // The layout id passed here tells the library which binding to build, so the view must
        // come from fragment_host.
        return (FragmentHostBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_host);
    }
}
