/*
 * Builds the fragment_loyalty_transaction_list binding. mapBindings walks the inflated tree and
 * fills an eight-slot array: the root CoordinatorLayout in slot 0, and the seven views with ids at
 * the slots sViewsWithIds assigns. The private constructor casts those slots in order into the
 * base class fields, attaches this binding to the root and schedules a first rebind. A dirty flag
 * guarded by the binding's lock records whether a rebind is pending, and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.loyalty.transactions.list.LoyaltyTierInfoExpandableView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Binds layout fragment_loyalty_transaction_list: slot 0 is the root, the views are found by id.
 */
public class FragmentLoyaltyTransactionListBindingImpl extends FragmentLoyaltyTransactionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.tier_name, 3);
        sViewsWithIds.put(R.id.tier_info, 4);
        sViewsWithIds.put(R.id.action_button, 5);
        sViewsWithIds.put(R.id.total_text, 6);
        // Seven ids fill slots 1 to 7 and the root takes slot 0, so mapBindings is told to make 8
        // slots. Moving an index here means changing the cast on the same slot below.
        sViewsWithIds.put(R.id.transaction_list, 7);
    }

    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentLoyaltyTransactionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyTransactionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LoyaltyTierInfoExpandableView) bindings[4]
                , (BnextButton) bindings[5]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // The root carries a tag that is used only to find it while mapping. Once the root sits in
        // slot 0 that tag is cleared, and setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs when a scheduled rebind fires. With no variables or expressions there is nothing to
     * push into the views, so it only resets the flag, after which hasPendingBindings returns
     * false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
