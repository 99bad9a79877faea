/*
 * Declares the abstract binding for the fragment_dashboard layout. It holds twenty-four public
 * final references: twenty-two views and two nested bindings, toolbarDashboard and tellMeAction. A
 * subclass passes all of them to the protected constructor once, and they never change after that.
 * Callers get an instance in one of two ways: inflate builds a new view tree, with or without a
 * parent, and bind wraps a view tree that is already inflated. All three factories name the same
 * layout resource and use the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.screens.BnextCustomBanner;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding for layout fragment_dashboard: the views the binding holds.
 */
public abstract class FragmentDashboardBindingBase extends ViewDataBinding {

    /**
     * bannerCards and bannerMain share one type, so only the constructor's argument order decides
     * which banner view lands in which field.
     */
    public final BnextCustomBanner bannerCards;
    public final BnextCustomBanner bannerMain;
    public final LinearLayout containerFragments;
    /**
     * This is the binding object of another layout, not a view, so the toolbar's own views are
     * reached through this object's fields.
     */
    public final ComponentToolbarDashboardv2Binding toolbarDashboard;
    public final BnextButton detailOption;
    public final FragmentContainerView fragmentCards;
    /**
     * Like toolbarDashboard, this is a nested binding, so the action's views are reached through
     * it rather than through this class.
     */
    public final ActionTellMeBindingBase tellMeAction;
    /**
     * Many of the placeholder fields from here on share a TextView, LinearLayout or
     * ConstraintLayout type, so only positional matching in the constructor keeps each field tied
     * to its own view.
     */
    public final TextView fragmentDashboardTransactionsPlaceholderBalance;
    public final ConstraintLayout fragmentDashboardTransactionsPlaceholderBalanceContainer;
    public final LinearLayout fragmentDashboardTransactionsPlaceholderBalanceContainerCacaoLogo;
    public final TextView fragmentDashboardTransactionsPlaceholderBalanceTextHint;
    public final AppBarLayout fragmentDashboardTransactionsPlaceholderCollapsingContainer;
    public final ConstraintLayout fragmentDashboardTransactionsPlaceholderConstraintLayout;
    public final TextView fragmentDashboardTransactionsPlaceholderDate;
    public final TextView fragmentDashboardTransactionsPlaceholderDateBalance;
    public final LinearLayout fragmentDashboardTransactionsPlaceholderDateBalanceContainer;
    public final LinearLayout contentLayout;
    public final RecyclerView fragmentDashboardTransactionsPlaceholderNotifications;
    public final HorizontalScrollView fragmentDashboardTransactionsPlaceholderQuickActions;
    public final FragmentContainerView fragmentMoves;
    public final FragmentContainerView fragmentNorlaTro;
    public final BnextButton sendOption;
    public final SwipeRefreshLayout swipeRefresh;
    public final BnextButton topupOption;

    /**
     * The superclass first records the binding component, the root view and the count of observed
     * local fields. The constructor then stores each argument in the field of the same name. The
     * arguments are positional and several share a type, so a subclass that swaps two of them
     * still compiles but wires the wrong views. No argument is checked for null here.
     */
    protected FragmentDashboardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCustomBanner bannerCards, BnextCustomBanner bannerMain, LinearLayout containerFragments, ComponentToolbarDashboardv2Binding toolbarDashboard, BnextButton detailOption, FragmentContainerView fragmentCards, ActionTellMeBindingBase tellMeAction, TextView fragmentDashboardTransactionsPlaceholderBalance, ConstraintLayout fragmentDashboardTransactionsPlaceholderBalanceContainer, LinearLayout fragmentDashboardTransactionsPlaceholderBalanceContainerCacaoLogo, TextView fragmentDashboardTransactionsPlaceholderBalanceTextHint, AppBarLayout fragmentDashboardTransactionsPlaceholderCollapsingContainer, ConstraintLayout fragmentDashboardTransactionsPlaceholderConstraintLayout, TextView fragmentDashboardTransactionsPlaceholderDate, TextView fragmentDashboardTransactionsPlaceholderDateBalance, LinearLayout fragmentDashboardTransactionsPlaceholderDateBalanceContainer, LinearLayout contentLayout, RecyclerView fragmentDashboardTransactionsPlaceholderNotifications, HorizontalScrollView fragmentDashboardTransactionsPlaceholderQuickActions, FragmentContainerView fragmentMoves, FragmentContainerView fragmentNorlaTro, BnextButton sendOption, SwipeRefreshLayout swipeRefresh, BnextButton topupOption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerCards = bannerCards;
        this.bannerMain = bannerMain;
        this.containerFragments = containerFragments;
        this.toolbarDashboard = toolbarDashboard;
        this.detailOption = detailOption;
        this.fragmentCards = fragmentCards;
        this.tellMeAction = tellMeAction;
        this.fragmentDashboardTransactionsPlaceholderBalance = fragmentDashboardTransactionsPlaceholderBalance;
        this.fragmentDashboardTransactionsPlaceholderBalanceContainer = fragmentDashboardTransactionsPlaceholderBalanceContainer;
        this.fragmentDashboardTransactionsPlaceholderBalanceContainerCacaoLogo = fragmentDashboardTransactionsPlaceholderBalanceContainerCacaoLogo;
        this.fragmentDashboardTransactionsPlaceholderBalanceTextHint = fragmentDashboardTransactionsPlaceholderBalanceTextHint;
        this.fragmentDashboardTransactionsPlaceholderCollapsingContainer = fragmentDashboardTransactionsPlaceholderCollapsingContainer;
        this.fragmentDashboardTransactionsPlaceholderConstraintLayout = fragmentDashboardTransactionsPlaceholderConstraintLayout;
        this.fragmentDashboardTransactionsPlaceholderDate = fragmentDashboardTransactionsPlaceholderDate;
        this.fragmentDashboardTransactionsPlaceholderDateBalance = fragmentDashboardTransactionsPlaceholderDateBalance;
        this.fragmentDashboardTransactionsPlaceholderDateBalanceContainer = fragmentDashboardTransactionsPlaceholderDateBalanceContainer;
        this.contentLayout = contentLayout;
        this.fragmentDashboardTransactionsPlaceholderNotifications = fragmentDashboardTransactionsPlaceholderNotifications;
        this.fragmentDashboardTransactionsPlaceholderQuickActions = fragmentDashboardTransactionsPlaceholderQuickActions;
        this.fragmentMoves = fragmentMoves;
        this.fragmentNorlaTro = fragmentNorlaTro;
        this.sendOption = sendOption;
        this.swipeRefresh = swipeRefresh;
        this.topupOption = topupOption;
    }

    /**
     * Inflates fragment_dashboard and returns its binding. With attachToRoot true the new view is
     * added to root; with false, root only supplies layout parameters, as with
     * LayoutInflater.inflate. No cast is needed because inflateInternal is generic in its result
     * type.
     */
    public static FragmentDashboardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root view is detached and gets no layout
     * parameters from a parent.
     */
    public static FragmentDashboardBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dashboard, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from fragment_dashboard instead of inflating a new one; the
     * layout id passed here tells the library which binding to build for that view.
     */
    public static FragmentDashboardBindingBase bind(View view) {
        return (FragmentDashboardBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_dashboard);
    }
}
