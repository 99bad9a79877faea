/*
 * Binds a layout whose ConstraintLayout root holds a DataVerificationRowView main row and a
 * LinearLayout rows container, and passes all three views to the base class. Nothing is computed
 * from variables. The dirty bit set by invalidateAll is cleared by executeBindings without
 * touching any view.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

public class DataVerificationCardBinding extends DataVerificationCardBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The main row and the container are found by id into slots 1 and 2; the root fills slot
        // 0, for 3 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.component_data_verification_card_main_row, 1);
        sViewsWithIds.put(R.id.component_data_verification_card_rows_container, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public DataVerificationCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
            // Taking and clearing the flags under the lock is the whole pass; hasPendingBindings
            // stays false afterwards until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    private DataVerificationCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.dravono.bnext.ui.dataverification.DataVerificationRowView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                );
        // Only the root's lookup tag is cleared; setRootTag then attaches this binding to that
        // same root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so this always returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
