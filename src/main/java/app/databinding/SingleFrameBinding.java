/*
 * Binds a layout consisting only of a frame-layout root, with no child views referenced and no
 * variables. The root is mapped into a one-slot array and kept privately. A first pass is
 * requested, and that pass only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public class SingleFrameBinding extends SingleFrameBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * A null id map means mapBindings collects nothing beyond the root, matching the count of 1
     * below.
     */
    private static final SparseIntArray viewIdMap = null;

    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public SingleFrameBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private SingleFrameBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base constructor takes no view arguments beyond the root; 0 observable fields are
        // tracked.
        super(bindingComponent, root, 0);

        this.rootLayout = (FrameLayout) bindings[0];
        // Resets the root's tag to null once mapping is done.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Tags the root with this binding and schedules the first pass.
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
