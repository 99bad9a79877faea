/*
 * Concrete binding for the transaction details component. It finds each view of the layout by id
 * and hands the views to the base constructor. A single dirty flag tracks whether a rebind is
 * pending. Since it accepts no variables and observes no fields, setVariable and onFieldChange
 * refuse everything, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout component_transaction_details: slot 0 is the root, the views are found by id.
 */
public class TransactionDetailsBindingImpl extends TransactionDetailsBinding {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 belongs to the
        // root, so the ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dates_layout, 1);
        sViewsWithIds.put(R.id.operation_date_text, 2);
        sViewsWithIds.put(R.id.payment_date_text, 3);
        sViewsWithIds.put(R.id.foreign_purchase_layout, 4);
        sViewsWithIds.put(R.id.original_amount_text, 5);
        sViewsWithIds.put(R.id.exchange_rate_text, 6);
        sViewsWithIds.put(R.id.extra_row_layout, 7);
        sViewsWithIds.put(R.id.send_layout, 8);
        sViewsWithIds.put(R.id.send_text, 9);
        sViewsWithIds.put(R.id.receive_layout, 10);
        sViewsWithIds.put(R.id.receive_text, 11);
        sViewsWithIds.put(R.id.disclaimer_text, 12);
    }

    /**
     * The root LinearLayout from slot 0, kept here because no public field exposes it.
     */
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor finishes;
     * invalidateAll then narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 13 slots, one for each of the 12 listed ids plus the root, and passes the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the slot its id gets in the static block. Adding a view means
        // updating the slot count, the map and this list together.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapping used to place it in slot 0. setRootTag then
        // attaches this binding to the root so later lookups on that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first scheduled pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the long flag under the same lock its writers use, so the read sees a consistent
        // value.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets the only flag this binding uses, then asks the base class to schedule
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so generic callers learn that no variable was accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given an observed-field count of 0, so no field change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and zeroes the flags under the lock, so a flag set after this point schedules
        // another pass. No view property is set, so clearing the flags is the only effect.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
