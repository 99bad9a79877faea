/*
 * Binds a layout whose root is itself the single BnextInput and hands it to the superclass as
 * aliasInput. With no variables, setVariable returns false for every id, and executeBindings just
 * clears the dirty mask that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class InputBindingImpl extends FragmentTopupCardSelectorChangeAliasBinding {

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private long dirtyFlags = -1L;

    public InputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root view is the input; no ids or included layouts are
        // mapped, so both static tables are null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private InputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // connect views and ids of view
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.input.BnextInput) bindings[0]
        );
        this.aliasInput.setTag(null);

        setRootTag(root);

        // The constructor ends with invalidateAll so that hasPendingBindings reports work until
        // the first pass clears the mask.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0L; }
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
