/*
 * Binds the dashboard layout: a ConstraintLayout root holding a swipe-refresh area, a collapsing
 * balance header with quick-action buttons, notifications, banners and several fragment
 * containers, plus two included sub-layouts. mapBindings fills a 25-slot array from the include
 * table and the id table. The constructor passes 24 of those slots, all except slot 1, to the base
 * class in the base's parameter order rather than slot order. The two included bindings, the
 * toolbar and the tell-me action, are registered as contained, and pending checks, invalidation
 * and execution are forwarded to them after this binding handles its own flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class FragmentDashboardBinding extends FragmentDashboardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array size and the include table both use 25, the number of slots mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The toolbar include lives inside the view in slot 0, and its binding is stored in slot
        // 2.
        sIncludes.setIncludes(0,
                new String[]{"component_toolbar_dashboardv2"},
                new int[]{2},
                new int[]{R.layout.component_toolbar_dashboardv2});
        // The tell-me include lives inside the view in slot 1, and its binding goes to slot 3, so
        // the id table below starts at 4.
        sIncludes.setIncludes(1,
                new String[]{"component_action_tell_me"},
                new int[]{3},
                new int[]{R.layout.component_action_tell_me});
        // Each remaining view is found by its id and given a fixed slot from 4 to 24; the
        // constructor reads them back by these numbers, for example the swipe-refresh layout from
        // slot 4 and the top-up button from slot 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_collapsing_container, 5);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_balance_container, 6);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_balance_text_hint, 7);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_balance, 8);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_balance_container_cacao_logo, 9);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_quick_actions, 10);
        sViewsWithIds.put(R.id.topup_option, 11);
        sViewsWithIds.put(R.id.send_option, 12);
        sViewsWithIds.put(R.id.detail_option, 13);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_notifications, 14);
        sViewsWithIds.put(R.id.containerFragments, 15);
        sViewsWithIds.put(R.id.fragmentMoves, 16);
        sViewsWithIds.put(R.id.bannerMain, 17);
        sViewsWithIds.put(R.id.fragmentNorlaTro, 18);
        sViewsWithIds.put(R.id.bannerCards, 19);
        sViewsWithIds.put(R.id.fragmentCards, 20);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_constraint_layout, 21);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_date_balance_container, 22);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_date, 23);
        sViewsWithIds.put(R.id.fragment_dashboard_transactions_placeholder_date_balance, 24);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout
            rootLayout;

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    public FragmentDashboardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes,
                        sViewsWithIds));
    }

    private FragmentDashboardBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 reserves two local-field slots in the base binding. Each cast must match the
        // view's real class in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
                , (com.dravono.bnext.ui.screens.BnextCustomBanner) bindings[19]
                , (com.dravono.bnext.ui.screens.BnextCustomBanner) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (ComponentToolbarDashboardv2Binding) bindings[2]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[13]
                , (androidx.fragment.app.FragmentContainerView) bindings[20]
                , (ActionTellMeBindingBase) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.HorizontalScrollView) bindings[10]
                , (androidx.fragment.app.FragmentContainerView) bindings[16]
                , (androidx.fragment.app.FragmentContainerView) bindings[18]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[12]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[11]
        );
        setContainedBinding(this.toolbarDashboard);
        setContainedBinding(this.tellMeAction);
        // contentLayout comes from slot 0 and rootLayout from slot 1; both have the tags used for
        // mapping cleared.
        this.contentLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding makes the whole dashboard report pending.
        if (toolbarDashboard.hasPendingBindings()) {
            return true;
        }
        if (tellMeAction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x4. Any nonzero value makes hasPendingBindings return true, and
            // executeBindings resets it to 0.
            mDirtyFlags = 4L;
        }
        // Both children are marked dirty before the rebind is scheduled, so one pass refreshes
        // them along with the dashboard.
        toolbarDashboard.invalidateAll();
        tellMeAction.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn(included view)
        ViewDataBinding.executeBindingsOn(toolbarDashboard);
        // The tell-me action is rebound after the toolbar; this binding sets nothing on its own
        // views, so these two calls are all the work a pass does.
        ViewDataBinding.executeBindingsOn(tellMeAction);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field id, so a change reported for either local-field slot marks
        // nothing dirty.
        return false;
    }
}
