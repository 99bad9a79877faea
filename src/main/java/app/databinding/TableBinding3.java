/*
 * mapBindings receives a null ID map and one slot, so the only view it returns is the root, which
 * is cast and passed to TableBinding2. The constructor then clears the tag on table, registers the
 * binding on the root and calls invalidateAll. That leaves hasPendingBindings true until
 * executeBindings resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

/**
 * Binds a root LanteVik; no variables are bound, so only the pending flag changes.
 */
public class TableBinding3 extends TableBinding2 {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = null;
    }

    public TableBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 sizes the array for the root alone; any ID map entry would need a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    private TableBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (LanteVik) bindings[0]
        );
        this.table.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * The all-ones start value does not survive construction, since invalidateAll replaces it with
     * 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
