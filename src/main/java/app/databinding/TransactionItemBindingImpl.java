/*
 * Concrete binding for the transaction list item. It fills an eleven-slot array with the root and
 * the ten id-mapped views, then passes the views to the base constructor in slot order. A single
 * dirty flag records whether a pass is pending. It accepts no variables and observes no fields, so
 * executeBindings only resets that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout component_transaction_item: slot 0 is the root, the views are found by id.
 */
public class TransactionItemBindingImpl extends TransactionItemBinding {

    /**
     * No included layouts are declared, so none are resolved during mapping.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers start at 1 because slot 0 holds the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.component_transaction_item_logo, 2);
        sViewsWithIds.put(R.id.component_transaction_item_logo_overlay, 3);
        sViewsWithIds.put(R.id.logo_name, 4);
        sViewsWithIds.put(R.id.component_transaction_item_title, 5);
        sViewsWithIds.put(R.id.component_transaction_item_description, 6);
        sViewsWithIds.put(R.id.component_transaction_item_amount, 7);
        sViewsWithIds.put(R.id.balance_after, 8);
        sViewsWithIds.put(R.id.status_icon, 9);
        sViewsWithIds.put(R.id.status_text, 10);
    }

    /**
     * The root view, distinct from the layout field that slot 1 supplies.
     */
    private final ConstraintLayout mboundView0;

    /**
     * All bits set at construction, so hasPendingBindings reports true until the first pass clears
     * the flags.
     */
    private long mDirtyFlags = -1L;

    public TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 10 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indexes must match the slots assigned in the static block, or a view lands in
        // the wrong field or a cast fails.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the root's layout tag and then records this binding on the root through
        // setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty (0x1) and schedules the first pass once all fields are in place.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized so a flag written on another thread is read consistently.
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
            // 0x1 is the only bit used, and it is raised whenever everything must be rebound.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so reported changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and zeroes them under the lock; no view is updated, so
            // hasPendingBindings simply turns false afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
