/*
 * Binds a layout whose only view is a table that also serves as the root, so the base class's
 * table field is the root itself. Construction maps the single view, tags the root and queues a
 * first pass. That pass only clears the dirty flag because there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

public class TableBinding extends TableBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null map: only the root is collected, matching the count of 1.
     */
    private static final SparseIntArray viewIdMap = null;

    private long dirtyFlags = -1L;

    public TableBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // One slot, holding the table as root.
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

    private TableBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The table comes from slot 0, the root, with 0 observable fields tracked.
        super(bindingComponent, root, 0
                , (LanteVik) bindings[0]
        );

        // Resets the root's tag to null after mapping.
        this.table.setTag(null);

        setRootTag(root);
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
