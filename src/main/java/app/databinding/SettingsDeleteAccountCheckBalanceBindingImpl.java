/*
 * Concrete binding for fragment_settings_delete_account_check_balance. sViewsWithIds is empty, so
 * mapBindings fills a one-slot array holding only the FrameLayout root, and no view is passed to
 * the superclass. mDirtyFlags marks a pending rebind: invalidateAll sets it and executeBindings
 * clears it, both under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Binds layout fragment_settings_delete_account_check_balance: slot 0 is the root.
 */
public class SettingsDeleteAccountCheckBalanceBindingImpl extends SettingsDeleteAccountCheckBalanceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Left empty because no view in this layout is looked up by id.
        sViewsWithIds = new SparseIntArray();
    }

    private final FrameLayout mboundView0;

    /**
     * Every bit is set at first, so hasPendingBindings returns true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public SettingsDeleteAccountCheckBalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot suffices, since only the root at index 0 is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SettingsDeleteAccountCheckBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount was 0, so no observable field can trigger this, and it always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
