/*
 * Binds a FrameLayout root wrapping one TransactionItemView. mapBindings fills slot 0 with the
 * root and slot 1 with the item found by ID, and both go to the base class, so there is no
 * separate root field here. No data is bound; the dirty flag alone marks whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.molecules.TransactionItemView;

public class TransactionPlaceholderBinding extends TransactionPlaceholderBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_dashbaord_transaction_placeholder_item_item, 1);
    }

    public TransactionPlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the single mapped item at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private TransactionPlaceholderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (TransactionItemView) bindings[1]
                , (FrameLayout) bindings[0]
        );
        // The tag is cleared on itemContainer, a base-class field, since this class keeps no root
        // field of its own.
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any nonzero flag, such as the 0x1 set right after construction, reports a
                // pending rebind.
                return true;
            }
        }
        return false;
    }

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
