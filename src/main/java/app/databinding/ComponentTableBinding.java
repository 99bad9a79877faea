/*
 * Binds a layout whose root view is itself a LanteVik, which is passed to the base class as its
 * table field. The layout declares no variables, no includes and no id-only views. Construction
 * maps the tree into a one-slot array, tags the root with this binding and requests a first
 * rebind, which only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComponentTableBinding extends ComponentTableBindingBase {

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ComponentTableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes,
                        sViewsWithIds));
    }

    private ComponentTableBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.content.table.LanteVik) bindings[0]);
        // The table sits in slot 0 because it is the root view; its layout tag is cleared once
        // mapping is done.
        this.table.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero while a rebind is owed; it holds -1 only until the constructor's
            // invalidateAll sets it to 1.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given a local-field count of 0, so no field change ever triggers a rebind.
        return false;
    }
}
