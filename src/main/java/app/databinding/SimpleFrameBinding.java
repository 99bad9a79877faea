/*
 * Binds a layout that is a bare FrameLayout. The base class receives no views, so the frame is
 * reachable only through this class's private field. No data is bound, and each pass only clears
 * the dirty flag.
 */
package app.databinding;

import android.view.View;

public class SimpleFrameBinding extends SimpleFrameBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because the single slot, the root, is located by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    private final android.widget.FrameLayout frame;

    /**
     * Every bit is set until the constructor's invalidateAll resets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public SimpleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
            // Sets the full-rebind bit, which the scheduled pass clears without changing any view.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock is all the pass does.
            mDirtyFlags = 0;
        }
    }

    private SimpleFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        // Slot 0 from mapBindings is the frame; its lookup tag is cleared before setRootTag
        // attaches this binding.
        this.frame = (android.widget.FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused because no variable is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
