/*
 * Binds a layout that is a single settings item view at the root, with no variables. The only
 * state is dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui.SettingsItemView;

public class SettingsItemBinding extends ElementSettingsAttributionListBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll then writes 1.
     */
    private long dirtyFlags = -1L;

    public SettingsItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count is 1 because the root is the only view, so no id table is passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flag is the whole pass; no view is written.
            this.dirtyFlags = 0;
        }
    }

    private SettingsItemBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // Slot 0, the root, must be a settings item view or the cast throws ClassCastException.
        super(bindingComponent, root, 0, (SettingsItemView) bindings[0]);

        // binding initialization

        this.settingsItem.setTag(null);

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
