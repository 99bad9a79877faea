/*
 * Gives typed access to eight views of the dashboard_cards_v3 layout: a chevron image, a
 * container, a Lottie animation and a title, plus another ConstraintLayout, a RecyclerView, a
 * LinearLayout and a TextView. A concrete subclass finds the views and passes them to the
 * protected constructor, which stores each in a final field. inflate builds a new tree and bind
 * wraps an existing one, both through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;

/**
 * Base binding for layout dashboard_cards_v3: the views the binding holds.
 */
public abstract class DashboardCardsV3BindingBase extends ViewDataBinding {

    public final ImageView componentDashboardCardV3Chevron;
    public final ConstraintLayout componentDashboardCardV3Container;
    /**
     * Typed as LottieAnimationView, which extends ImageView, so callers can drive an animation on
     * it as well as set an image.
     */
    public final LottieAnimationView componentDashboardCardV3Image;
    public final TextView componentDashboardCardV3Title;
    public final ConstraintLayout containerInsuredPurchases;
    public final RecyclerView fragmentDashboardCardsV3RecyclerView;
    public final LinearLayout header;
    public final TextView title;

    /**
     * Each of the eight views is stored exactly as given, with no null check, so a subclass must
     * pass them in this parameter order.
     */
    protected DashboardCardsV3BindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView componentDashboardCardV3Chevron, ConstraintLayout componentDashboardCardV3Container, LottieAnimationView componentDashboardCardV3Image, TextView componentDashboardCardV3Title, ConstraintLayout containerInsuredPurchases, RecyclerView fragmentDashboardCardsV3RecyclerView, LinearLayout header, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentDashboardCardV3Chevron = componentDashboardCardV3Chevron;
        this.componentDashboardCardV3Container = componentDashboardCardV3Container;
        this.componentDashboardCardV3Image = componentDashboardCardV3Image;
        this.componentDashboardCardV3Title = componentDashboardCardV3Title;
        this.containerInsuredPurchases = containerInsuredPurchases;
        this.fragmentDashboardCardsV3RecyclerView = fragmentDashboardCardsV3RecyclerView;
        this.header = header;
        this.title = title;
    }

    public static DashboardCardsV3BindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_cards_v3, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with no parent: the tree is not attached and receives no
     * parent layout parameters.
     */
    public static DashboardCardsV3BindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_cards_v3, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardCardsV3BindingBase bind(View view) {
        return (DashboardCardsV3BindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dashboard_cards_v3);
    }
}
