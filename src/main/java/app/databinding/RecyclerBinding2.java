/*
 * Binds a layout that is a single RecyclerView at the root, with no variables. The only state is
 * dirtyFlags: invalidateAll sets it to 1 and executeBindings zeroes it, both under the object
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBinding2 extends RecyclerViewContentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * All bits are set at first; the constructor's invalidateAll replaces this with 1.
     */
    private long dirtyFlags = -1L;

    public RecyclerBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, because the root is the recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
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
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the recycler view; this binding does not set its contents.
            this.dirtyFlags = 0;
        }
    }

    private RecyclerBinding2(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);

        // binding initialization

        this.recyclerView.setTag(null);

        setRootTag(root);
        // Requests the first pass once the view is tagged and the root is linked.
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
