/*
 * Binds a layout of a LinearLayout root that holds a LinearLayout container and a TextView, both
 * found by id. It has no variables, so executeBindings only resets dirtyFlags. Views mapped by the
 * public constructor flow through the private one into the superclass, while the root is kept
 * here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class BalanceAfterBinding extends TransactionBalanceAfterBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its own slot in the bindings array. Slot 0 is the root, so the highest
        // slot, 2, makes the mapping count 3.
        viewsWithIds.put(R.id.component_transaction_balance_after_container, 1);
        viewsWithIds.put(R.id.component_transaction_balance_after, 2);
    }
    private long dirtyFlags = -1L;
    private final LinearLayout balanceContainer2;

    public BalanceAfterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class writes 2 rather than 1, but any nonzero value makes
                // hasPendingBindings report true.
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private BalanceAfterBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // Slot 2 is cast to TextView and slot 1 to LinearLayout. If those ids named other view
        // types, these casts would throw ClassCastException during construction.
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[1]);

        // binding initialization

        this.balanceContainer2 = (LinearLayout) bindings[0];
        this.balanceContainer2.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
