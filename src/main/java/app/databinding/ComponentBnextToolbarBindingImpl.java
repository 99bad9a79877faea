/*
 * Concrete binding for the toolbar layout: mapBindings fills a single slot with the root toolbar.
 * The constructor clears that view's tag and gives the toolbar's inner view a fixed id. It then
 * stores itself on the root and schedules one empty binding pass. There are no variables or
 * observed fields, so executeBindings only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Binds component_bnext_toolbar: slot 0 is the root toolbar; nothing is bound.
 */
public class ComponentBnextToolbarBindingImpl extends ComponentBnextToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so only the tagged root lands in the one slot.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ComponentBnextToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ComponentBnextToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BnextFixedToolbar) bindings[0]);
        this.bnextToolbar.setTag(null);
        // The toolbar's row is the one BaseViewModelActivity.setBinding makes the action bar.
        this.bnextToolbar.getToolbar().setId(com.dravono.bnext.R.id.component_bnext_toolbar_toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings, since the flag starts at -1.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns false for every id, telling callers that this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
