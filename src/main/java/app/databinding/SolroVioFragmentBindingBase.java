/*
 * Holds final references to twenty-five views of the solro_vio_fragment layout, so screen code can
 * reach each one by field instead of by id lookup. By name, the views fall into groups: a
 * collapsible toolbar and a swipe-refresh layout alongside a coordinator and a nested scroll view;
 * a LanteVik table and a level meter; a round-up area with a banner, a switch and text; a
 * transfers list with its empty banner; and a utilities area with its own empty banner. The
 * constructor stores each reference once. The inflate overloads and bind supply those references
 * from a layout tree that is either built fresh or already present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.bnext.R;
import com.dravono.bnext.ralmetec.b3x.levermeter.SolroVioLevelMeter;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base binding for layout solro_vio_fragment: the views the binding holds.
 */
public abstract class SolroVioFragmentBindingBase extends ViewDataBinding {

    public final BnextCollapsableToolbar bnextToolbar;
    public final TextView fragmentDashboardB3xActivityTitle;
    /**
     * LanteVik and SolroVioLevelMeter are app view types; this class only stores them and calls
     * nothing on them.
     */
    public final LanteVik fragmentDashboardB3xAprTable;
    public final ConstraintLayout fragmentDashboardB3xConstraintLayout;
    public final CoordinatorLayout fragmentDashboardB3xCoordinator;
    public final SolroVioLevelMeter fragmentDashboardB3xLevelMeter;
    public final ConstraintLayout fragmentDashboardB3xRoundActiveItem;
    public final TextView fragmentDashboardB3xRoundBody;
    public final ImageView fragmentDashboardB3xRoundIcon;
    /**
     * SwitchMaterial comes from the Material components library and is a compound button, so
     * callers read and set its checked state directly.
     */
    public final SwitchMaterial fragmentDashboardB3xRoundSwitch;
    public final TextView fragmentDashboardB3xRoundTitle;
    /**
     * Two BnextBanner fields share a type, one for round-up and one for utilities, so only the
     * field name tells them apart.
     */
    public final BnextBanner fragmentDashboardB3xRoundUpBanner;
    public final FrameLayout fragmentDashboardB3xRoundUpContainer;
    public final LinearLayout fragmentDashboardB3xRoundUpContentContainer;
    public final NestedScrollView fragmentDashboardB3xScroll;
    /**
     * SwipeRefreshLayout shows its own refresh indicator, which callers stop with
     * setRefreshing(false) once a reload ends.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView fragmentDashboardB3xTransfersButton;
    public final FrameLayout fragmentDashboardB3xTransfersContainer;
    /**
     * The two CardView empty banners, one for transfers and one for utilities, are plain
     * CardViews, so the type alone does not distinguish them.
     */
    public final CardView fragmentDashboardB3xTransfersEmptyBanner;
    /**
     * A RecyclerView shows nothing until it has an adapter and a layout manager, and this binding
     * sets neither.
     */
    public final RecyclerView fragmentDashboardB3xTransfersList;
    public final TextView fragmentDashboardB3xTransfersTitle;
    public final BnextBanner fragmentDashboardB3xUtilitiesAboutBanner;
    public final LinearLayout fragmentDashboardB3xUtilitiesContainer;
    public final CardView fragmentDashboardB3xUtilitiesEmptyBanner;
    public final TextView fragmentDashboardB3xUtilitiesTitle;

    /**
     * Takes all twenty-five views positionally, in the same order as the fields. Same-typed pairs,
     * such as the two ConstraintLayouts, the two CardView banners or the two BnextBanners, compile
     * in either order, so swapping them at a call site binds the wrong view with no error.
     */
    protected SolroVioFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar bnextToolbar, TextView fragmentDashboardB3xActivityTitle, LanteVik fragmentDashboardB3xAprTable, ConstraintLayout fragmentDashboardB3xConstraintLayout, CoordinatorLayout fragmentDashboardB3xCoordinator, SolroVioLevelMeter fragmentDashboardB3xLevelMeter, ConstraintLayout fragmentDashboardB3xRoundActiveItem, TextView fragmentDashboardB3xRoundBody, ImageView fragmentDashboardB3xRoundIcon, SwitchMaterial fragmentDashboardB3xRoundSwitch, TextView fragmentDashboardB3xRoundTitle, BnextBanner fragmentDashboardB3xRoundUpBanner, FrameLayout fragmentDashboardB3xRoundUpContainer, LinearLayout fragmentDashboardB3xRoundUpContentContainer, NestedScrollView fragmentDashboardB3xScroll, SwipeRefreshLayout swipeRefreshLayout, TextView fragmentDashboardB3xTransfersButton, FrameLayout fragmentDashboardB3xTransfersContainer, CardView fragmentDashboardB3xTransfersEmptyBanner, RecyclerView fragmentDashboardB3xTransfersList, TextView fragmentDashboardB3xTransfersTitle, BnextBanner fragmentDashboardB3xUtilitiesAboutBanner, LinearLayout fragmentDashboardB3xUtilitiesContainer, CardView fragmentDashboardB3xUtilitiesEmptyBanner, TextView fragmentDashboardB3xUtilitiesTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentDashboardB3xActivityTitle = fragmentDashboardB3xActivityTitle;
        this.fragmentDashboardB3xAprTable = fragmentDashboardB3xAprTable;
        this.fragmentDashboardB3xConstraintLayout = fragmentDashboardB3xConstraintLayout;
        this.fragmentDashboardB3xCoordinator = fragmentDashboardB3xCoordinator;
        this.fragmentDashboardB3xLevelMeter = fragmentDashboardB3xLevelMeter;
        this.fragmentDashboardB3xRoundActiveItem = fragmentDashboardB3xRoundActiveItem;
        this.fragmentDashboardB3xRoundBody = fragmentDashboardB3xRoundBody;
        this.fragmentDashboardB3xRoundIcon = fragmentDashboardB3xRoundIcon;
        this.fragmentDashboardB3xRoundSwitch = fragmentDashboardB3xRoundSwitch;
        this.fragmentDashboardB3xRoundTitle = fragmentDashboardB3xRoundTitle;
        this.fragmentDashboardB3xRoundUpBanner = fragmentDashboardB3xRoundUpBanner;
        this.fragmentDashboardB3xRoundUpContainer = fragmentDashboardB3xRoundUpContainer;
        this.fragmentDashboardB3xRoundUpContentContainer = fragmentDashboardB3xRoundUpContentContainer;
        this.fragmentDashboardB3xScroll = fragmentDashboardB3xScroll;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.fragmentDashboardB3xTransfersButton = fragmentDashboardB3xTransfersButton;
        this.fragmentDashboardB3xTransfersContainer = fragmentDashboardB3xTransfersContainer;
        this.fragmentDashboardB3xTransfersEmptyBanner = fragmentDashboardB3xTransfersEmptyBanner;
        this.fragmentDashboardB3xTransfersList = fragmentDashboardB3xTransfersList;
        this.fragmentDashboardB3xTransfersTitle = fragmentDashboardB3xTransfersTitle;
        this.fragmentDashboardB3xUtilitiesAboutBanner = fragmentDashboardB3xUtilitiesAboutBanner;
        this.fragmentDashboardB3xUtilitiesContainer = fragmentDashboardB3xUtilitiesContainer;
        this.fragmentDashboardB3xUtilitiesEmptyBanner = fragmentDashboardB3xUtilitiesEmptyBanner;
        this.fragmentDashboardB3xUtilitiesTitle = fragmentDashboardB3xUtilitiesTitle;
    }

    /**
     * The layout id is fixed to solro_vio_fragment, so each factory here yields a binding for that
     * layout only.
     */
    public static SolroVioFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.solro_vio_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a detached tree, so the caller must add the root to a parent before it shows.
     */
    public static SolroVioFragmentBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.solro_vio_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed must be the root of a solro_vio_fragment tree.
     */
    public static SolroVioFragmentBindingBase bind(View view) {
        return (SolroVioFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.solro_vio_fragment);
    }
}
