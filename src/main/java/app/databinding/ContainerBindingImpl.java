/*
 * Binds a layout that has no variables or expressions and whose only mapped view, slot 0, is a
 * FragmentContainerView passed to the superclass. The public constructor maps the view tree into a
 * one-slot array, and the private one stores the view and clears its tag. invalidateAll then
 * schedules a pass in which executeBindings only clears the dirty bit, so hasPendingBindings is
 * true only between an invalidation and that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class ContainerBindingImpl extends FragmentContainerBinding9 {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap = null;
    private long dirtyFlags;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[0]);
        this.dirtyFlags = -1L;
        // Clears the marker tag that mapBindings used to find the view.
        this.fragmentContainer.setTag(null);
        // Stores this binding on the root view, so later lookups of the root's binding return this
        // object.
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
