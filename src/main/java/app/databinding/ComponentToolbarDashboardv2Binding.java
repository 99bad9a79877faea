/*
 * Abstract binding for the dashboard toolbar layout. It exposes a material toolbar, a user profile
 * action icon, an invite text and a referral container with its image. The constructor only stores
 * the views that a concrete subclass pulls from its mapped slots, and the static factories inflate
 * or bind the layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextActionIcon;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base binding for layout component_toolbar_dashboardv2: the views the binding holds.
 */
public abstract class ComponentToolbarDashboardv2Binding extends ViewDataBinding {

    /**
     * All five view fields are final and set once, in the same alphabetical order in which the
     * constructor takes them.
     */
    public final TextView dashboardActionUserInvite;
    public final BnextActionIcon dashboardActionUserProfile;
    public final LinearLayout referralContainer;
    public final ImageView referralImg;
    public final MaterialToolbar toolbar;

    /**
     * A subclass must pass its mapped views in the parameter order shown, which matches the field
     * declarations.
     */
    protected ComponentToolbarDashboardv2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView dashboardActionUserInvite, BnextActionIcon dashboardActionUserProfile, LinearLayout referralContainer, ImageView referralImg, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardActionUserInvite = dashboardActionUserInvite;
        this.dashboardActionUserProfile = dashboardActionUserProfile;
        this.referralContainer = referralContainer;
        this.referralImg = referralImg;
        this.toolbar = toolbar;
    }

    /**
     * Returns the binding cast from inflateInternal; with attachToRoot false, the caller must add
     * getRoot to a parent itself.
     */
    public static ComponentToolbarDashboardv2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_toolbar_dashboardv2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the inflated root is left unattached.
     */
    public static ComponentToolbarDashboardv2Binding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_toolbar_dashboardv2, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view has to be this layout's tagged root; a view from another layout is refused.
     */
    public static ComponentToolbarDashboardv2Binding bind(View view) {
        return (ComponentToolbarDashboardv2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_toolbar_dashboardv2);
    }
}
