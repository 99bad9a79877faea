/*
 * Gives typed access to a layout whose only view is an InviteContactView root, which it passes to
 * the base class. There are no variables or expressions, so executeBindings clears the dirty flag
 * and changes no view.
 */
package app.databinding;

import android.view.View;

public class InviteContactBinding extends InviteContactBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view is found by id; the single slot passed to mapBindings is the root,
     * located by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * All bits set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public InviteContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the only effect of a pass, which makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }

    private InviteContactBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui.InviteContactView) bindings[0]
                );
        // Clears the tag that located the root; setRootTag then records this binding on that same
        // view.
        this.inviteView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist here, so this returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
