/*
 * Abstract binding for the coordinator_banner layout that exposes a collapsable toolbar, a
 * coordinator layout, an info banner and a countries list. The constructor stores the four views
 * in the order a concrete subclass passes them, and the static factories inflate or bind the
 * layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout coordinator_banner: the views the binding holds.
 */
public abstract class CoordinatorBannerBindingBase extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;
    public final CoordinatorLayout coordinatorContainer;
    public final BnextBanner infoBanner;
    /**
     * This binding gives the list no adapter, so it shows nothing until the caller sets one.
     */
    public final RecyclerView countriesList;

    /**
     * Each parameter has a distinct view type, so passing the four views out of order fails to
     * compile.
     */
    protected CoordinatorBannerBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, CoordinatorLayout coordinatorContainer, BnextBanner infoBanner, RecyclerView countriesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.coordinatorContainer = coordinatorContainer;
        this.infoBanner = infoBanner;
        this.countriesList = countriesList;
    }

    public static CoordinatorBannerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true also adds the inflated tree to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coordinator_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CoordinatorBannerBindingBase inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes stay unresolved until it is added.
        return ViewDataBinding.inflateInternal(inflater, R.layout.coordinator_banner, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CoordinatorBannerBindingBase bind(View view) {
        // view must be the tagged root of coordinator_banner.
        return (CoordinatorBannerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coordinator_banner);
    }
}
