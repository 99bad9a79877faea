/*
 * Builds the fragment_loyalty_withdraw_v2 binding. mapBindings fills a four-slot array from the
 * inflated tree: slot 0 for the root LinearLayout and slots 1 to 3 for the views with ids. The
 * private constructor then casts those slots into the base class fields, attaches this binding to
 * the root and calls invalidateAll. The lock-guarded dirty flag is set by invalidateAll, checked
 * by hasPendingBindings and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Binds layout fragment_loyalty_withdraw_v2: slot 0 is the root, the views are found by id.
 */
public class FragmentLoyaltyWithdrawV2BindingImpl extends FragmentLoyaltyWithdrawV2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.amount_input, 2);
        // Three ids plus the root slot give the size 4 passed to mapBindings. Each index here must
        // match the cast on the same slot in the private constructor.
        sViewsWithIds.put(R.id.withdraw_button, 3);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentLoyaltyWithdrawV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentLoyaltyWithdrawV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (BnextInput) bindings[2]
                , (BnextButtonDocked) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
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

    /**
     * Sets the flag under the lock and only afterwards calls requestRebind, so the scheduled
     * executeBindings finds the flag set. The constructor calls this method to get an initial
     * pass.
     */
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
