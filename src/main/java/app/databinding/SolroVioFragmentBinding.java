/*
 * Binds a dashboard screen whose root is a swipe-refresh layout. Inside it are a coordinator, a
 * toolbar, a scroll view and a constraint layout holding several sections. These are a level
 * meter, an activity title with a table, a transfers block, a round-up block with a banner and an
 * item row, and a utilities block. mapBindings collects the root and 24 identified views into a
 * 25-slot array. The private constructor casts every slot into the base class's fields, and
 * invalidateAll queues a pass that only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dravono.bnext.ralmetec.b3x.levermeter.SolroVioLevelMeter;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.feedback.BnextBanner;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class SolroVioFragmentBinding extends SolroVioFragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Slots 1 to 24 follow the order of the puts. Slot 0 is the swipe-refresh root, which
        // needs no entry here because mapBindings places the root by position.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_coordinator, 1);
        viewIdMap.put(com.dravono.bnext.R.id.bnext_toolbar, 2);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_scroll, 3);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_constraint_layout, 4);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_level_meter, 5);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_activity_title, 6);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_apr_table, 7);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_transfers_title, 8);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_transfers_button, 9);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_transfers_container, 10);
        // Each section pairs a container with an empty-state view: transfers use container 10 and
        // empty card 11, and utilities use container 22 and empty card 23.
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_transfers_empty_banner, 11);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_transfers_list, 12);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_round_up_container, 13);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_round_up_banner, 14);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_round_up_content_container, 15);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_round_active_item, 16);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_round_icon, 17);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_round_title, 18);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_round_body, 19);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_round_switch, 20);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_utilities_title, 21);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_utilities_container, 22);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_utilities_empty_banner, 23);
        viewIdMap.put(com.dravono.bnext.R.id.fragment_dashboard_b3x_utilities_about_banner, 24);
    }

    /**
     * All bits set so the binding reports pending work until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    public SolroVioFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 25 is the root plus the 24 mapped ids; the array must reach the highest slot, 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private SolroVioFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each slot from 0 to 24 is read exactly once here, slot 0 included, so no separate root
        // field exists. Types repeat heavily: six TextViews (6, 8, 9, 18, 19, 21), two
        // ConstraintLayouts (4, 16), two FrameLayouts (10, 13), two LinearLayouts (15, 22), two
        // CardViews (11, 23) and two banners (14, 24). A swapped slot among these compiles and
        // binds the wrong view.
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[2]
                , (TextView) bindings[6]
                , (LanteVik) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (CoordinatorLayout) bindings[1]
                , (SolroVioLevelMeter) bindings[5]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[19]
                , (ImageView) bindings[17]
                , (SwitchMaterial) bindings[20]
                , (TextView) bindings[18]
                , (BnextBanner) bindings[14]
                , (FrameLayout) bindings[13]
                , (LinearLayout) bindings[15]
                , (NestedScrollView) bindings[3]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[9]
                , (FrameLayout) bindings[10]
                , (CardView) bindings[11]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[8]
                , (BnextBanner) bindings[24]
                , (LinearLayout) bindings[22]
                , (CardView) bindings[23]
                , (TextView) bindings[21]
        );

        // The root is the swipe-refresh layout passed from slot 0, so its tag is reset to null
        // through the base field.
        this.swipeRefreshLayout.setTag(null);

        setRootTag(root);
        // Stores this binding on the root, then sets dirtyFlags to 1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }
}
