/*
 * Binds a layout whose ConstraintLayout root holds a single TextView, and passes both to the base
 * class. No variables or expressions exist. Each pass takes and clears the dirty flag and leaves
 * the text to whoever sets it through the base-class field.
 */
package app.databinding;

import android.view.View;

import com.dravono.bnext.R;

public class ResidencePredictionBinding extends ResidencePredictionBindingBase {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The text view is found by id into slot 1; the root, found by its tag, is slot 0, for 2
        // slots.
        sViewsWithIds.put(R.id.element_residence_prediction_text, 1);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public ResidencePredictionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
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
            // Bit 0 marks a full rebind; requestRebind schedules the pass that clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is all this pass does, so hasPendingBindings becomes false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    private ResidencePredictionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                );
        // Clears the root's lookup tag before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected because no variable is declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
