/*
 * Holds the list and fixed toolbar of the fragment_dashboard_more_v2 layout; the layout name
 * differs from the class name, and both inflate and bind refer to fragment_dashboard_more_v2.
 * Static methods create the binding through the default binding component, and a concrete subclass
 * supplies the two views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_dashboard_more_v2: the views the binding holds.
 */
public abstract class DashboardMoreFragmentBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final BnextFixedToolbar toolbar;

    /**
     * Both views are stored as passed, and the binding never replaces them.
     */
    protected DashboardMoreFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, BnextFixedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot true adds the inflated tree to root.
     */
    public static DashboardMoreFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_more_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardMoreFragmentBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard_more_v2, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast, so the view should come from fragment_dashboard_more_v2.
     */
    public static DashboardMoreFragmentBindingBase bind(View view) {
        return (DashboardMoreFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard_more_v2);
    }
}
