/*
 * Binds a layout whose root is a NestedScrollView, with no variables and no child views mapped. A
 * binding pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ScrollBinding extends PlainBinding2  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags = -1L;
    /**
     * Holds the root scroll view here, because the superclass constructor receives no views.
     */
    private final NestedScrollView scrollRoot;

    public ScrollBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root, so no id table is needed.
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
            this.dirtyFlags = 0;
        }
    }

    private ScrollBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // The superclass takes no views, so the scroll root is kept only in this class's own
        // field.
        super(bindingComponent, root, 0);

        // binding initialization

        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id returns false, since there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a change callback never triggers a rebind.
        return false;
    }
}
