/*
 * Concrete binding for a layout made of a single FrameLayout root and nothing else: no ids, no
 * includes, no variables. Construction maps the root, keeps it in a private field, tags it and
 * marks the binding dirty; executeBindings then only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleFrameBinding2 extends BaseFrameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, so mapBindings fills only slot 0, the root FrameLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public SingleFrameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1, so a new binding reports pending work until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit for all state, since there are no variables, and requests a rebind.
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

    private SingleFrameBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes no views, so the root FrameLayout is kept here instead.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);

        View view = root;
        setRootTag(view);

        // Marks the binding dirty so a first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are defined, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed because the field count is 0, so this never reports a change.
        return false;
    }
}
