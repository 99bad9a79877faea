/*
 * Concrete binding for a layout whose root view is itself the camera PreviewView. It has no
 * variables or observed fields, so its work is bookkeeping: mapping the root, tagging it, and
 * tracking a dirty flag that executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CameraPreviewBinding extends BasePreviewBinding  {

    /**
     * Both tables are null: the layout includes no other layouts and no view is looked up by id,
     * so only the root is mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CameraPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of one slot; slot 0 is the root, which the private
        // constructor casts to PreviewView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1 with all bits set, so a new binding reports pending work until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, which stands for everything since there are no variables, then
            // asks the base binding to rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private CameraPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0,
            (PreviewView) bindings[0]
            );
        // Clears the plain tag on the preview view, which is also the root, before setRootTag
        // stores this binding on it.
        this.previewView.setTag(null);

        View view = root;
        setRootTag(view);

        // Marks the binding dirty so the first rebind pass is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count passed to the base is 0, so no observable field is registered and this
        // never reports a change.
        return false;
    }
}
