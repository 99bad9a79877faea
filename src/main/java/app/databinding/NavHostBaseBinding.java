/*
 * Exposes the FragmentContainerView of the nav_host layout as navHostFragment, and creates the
 * binding by inflating nav_host or by binding a view already inflated from it.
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
 * Base binding for layout nav_host: the views the binding holds.
 */
public abstract class NavHostBaseBinding extends ViewDataBinding {

    /**
     * The container view from the layout; the binding only holds the reference.
     */
    public final FragmentContainerView navHostFragment;

    protected NavHostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHostFragment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
    }

    public static NavHostBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nav_host, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attachment, so the layout's root gets no layout params until the caller
     * adds it to a container.
     */
    public static NavHostBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nav_host, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NavHostBaseBinding bind(View view) {
        return (NavHostBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nav_host);
    }
}
