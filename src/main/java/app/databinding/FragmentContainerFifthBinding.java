/*
 * Gives typed access to the fragment container of layout
 * activity_settings_delete_account_nav_host. Bindings come from the static inflate and bind
 * methods, which pass that layout id and the default component to the data binding library. The
 * library builds the concrete subclass, which supplies the container to the protected constructor.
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
 * Base binding for layout activity_settings_delete_account_nav_host: the views the binding holds.
 */
public abstract class FragmentContainerFifthBinding extends ViewDataBinding {

    /**
     * Only a reference is held; the container's content is managed elsewhere.
     */
    public final FragmentContainerView fragmentContainer;

    /**
     * The container follows the three base arguments, matching the generated subclass's call.
     */
    protected FragmentContainerFifthBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * attachToRoot true adds the view to root; false uses root only for layout parameters.
     */
    public static FragmentContainerFifthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_delete_account_nav_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so root-level layout parameters wait until the caller attaches the view.
     */
    public static FragmentContainerFifthBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_delete_account_nav_host, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerFifthBinding bind(View view) {
        // The cast is valid only for views from activity_settings_delete_account_nav_host.
        return (FragmentContainerFifthBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_settings_delete_account_nav_host);
    }
}
