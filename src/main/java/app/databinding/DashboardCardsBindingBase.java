/*
 * Holds the toolbar, add-card button and list of the dashboard_cards layout as final fields, set
 * once by a concrete subclass's constructor. Callers get an instance from inflate, which builds a
 * new view tree, or from bind, which wraps a view already inflated from dashboard_cards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout dashboard_cards: the views the binding holds.
 */
public abstract class DashboardCardsBindingBase extends ViewDataBinding {

    public final BnextCollapsableToolbar bnextToolbar;
    public final BnextButton fragmentDashboardCardsV3AddCardButton;
    public final RecyclerView fragmentDashboardCardsV3RecyclerView;

    /**
     * _localFieldCount is passed through to ViewDataBinding, which uses it to size its tracking of
     * observed fields; the three views are only stored.
     */
    protected DashboardCardsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar bnextToolbar, BnextButton fragmentDashboardCardsV3AddCardButton, RecyclerView fragmentDashboardCardsV3RecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentDashboardCardsV3AddCardButton = fragmentDashboardCardsV3AddCardButton;
        this.fragmentDashboardCardsV3RecyclerView = fragmentDashboardCardsV3RecyclerView;
    }

    /**
     * Inflates dashboard_cards with the default binding component; attachToRoot true adds the tree
     * to root.
     */
    public static DashboardCardsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_cards, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DashboardCardsBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dashboard_cards, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view came from dashboard_cards, since bind is given that layout id.
     */
    public static DashboardCardsBindingBase bind(View view) {
        return (DashboardCardsBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dashboard_cards);
    }
}
