/*
 * Binds a list screen: a CoordinatorLayout root with a BnextCollapsableToolbar and a RecyclerView
 * found by id, both handed to the superclass. The layout has no variables or expressions, so after
 * the first scheduled pass hasPendingBindings returns false until invalidateAll is called again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ZalneLorListBinding extends ZalneLorTransactionListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 and 2, after the root at slot 0, so mapBindings is asked for 3 slots.
        viewsWithIds.put(R.id.bnext_toolbar, 1);
        viewsWithIds.put(R.id.fragment_crypto_transfer_transaction_list_recycler, 2);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // variables
    private long dirtyFlags = -1;
    public ZalneLorListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private ZalneLorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout)bindings[0];
        // Only the root's tag is cleared; the toolbar and list are located by id and left
        // untouched.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
                // Sets the single dirty bit; executeBindings, run by the rebind this requests,
                // resets it to 0.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
