/*
 * Binds a layout made of a FrameLayout root that holds a FragmentContainerView, and passes both to
 * the base class as typed fields. There are no variables or expressions. executeBindings therefore
 * only takes and clears the dirty flags and changes no view.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

public class ActivateFirstCardBinding extends ActivateFirstCardBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The container is found by id into slot 1; the root, found by its tag, fills slot 0, for
        // the 2 slots passed to mapBindings.
        sViewsWithIds.put(R.id.activity_activate_first_card_fragment_container, 1);
    }

    /**
     * All bits set until the constructor's invalidateAll resets the value to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivateFirstCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // Clearing the flags is the whole pass, after which hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    private ActivateFirstCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[1]
                , (android.widget.FrameLayout) bindings[0]
                );
        this.container.setTag(null);
        setRootTag(root);
        // Marks bit 0 and schedules the first, empty, binding pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
