/*
 * Holds the option rows and action buttons of a transaction-solutions layout and shows or hides
 * the first action button from one boolean. The constructor maps the inflated views into slots,
 * then invalidateAll marks the binding dirty and requests a rebind. setCardBlocked, or setVariable
 * with id 133, stores the flag, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty word under the lock, and when bit 0x1 or the full-invalidate bit 0x2
 * is set it applies the flag to firstActionButton.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

/**
 * Binds layout component_transaction_solution_options: slot 0 is the root, the views are found by id.
 */
public class TransactionSolutionBindingImpl extends TransactionSolutionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these seven
        // ids need the 8 slots passed to mapBindings. The fourth option has a layout slot but no
        // action-button slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_option_layout, 1);
        sViewsWithIds.put(R.id.first_action_button, 2);
        sViewsWithIds.put(R.id.second_option_layout, 3);
        sViewsWithIds.put(R.id.second_action_button, 4);
        sViewsWithIds.put(R.id.third_option_layout, 5);
        sViewsWithIds.put(R.id.third_action_button, 6);
        sViewsWithIds.put(R.id.fourth_option_layout, 7);
    }

    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 means cardBlocked changed and 0x2 means everything must be rebound. Starting at -1
     * sets every bit until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public TransactionSolutionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private TransactionSolutionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (BnextButtonView) bindings[2]
                , (LinearLayout) bindings[3]
                , (BnextButtonView) bindings[4]
                , (LinearLayout) bindings[5]
                , (BnextButtonView) bindings[6]
                , (LinearLayout) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings pass applies the current flag to the button.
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
            // Overwrites instead of OR-ing, so a pending 0x1 is dropped, but the 0x3 mask in
            // executeBindings treats 0x2 the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCardBlocked(boolean cardBlocked) {
        this.mCardBlocked = cardBlocked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts, then schedules the pass
        // that changes visibility.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (133 == variableId) {
            // Unboxing means a null variable throws NullPointerException here. Any other id
            // returns false so the caller knows it was not handled.
            setCardBlocked((Boolean) variable);
            return true;
        }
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
            // Copying and clearing under the lock means a setCardBlocked call during the pass sets
            // its bit again and causes another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, cardBlocked true gives GONE, which removes the button from layout, and
            // false gives VISIBLE. The other option views are never changed here.
            this.firstActionButton.setVisibility(mCardBlocked ? View.GONE : View.VISIBLE);
        }
    }
}
