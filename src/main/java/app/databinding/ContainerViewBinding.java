/*
 * Binds a layout that consists of a single fragment container, handed to the superclass as
 * fragmentContainer. Nothing is observed or bound, so the class only attaches itself to the root,
 * marks itself dirty and clears that mark on rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ContainerViewBinding extends ZalneLorContactsBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ContainerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 1 holds only the root, which is also the fragment container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ContainerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        this.fragmentContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is the only dirty flag this class uses; the all-ones start value is replaced
            // here during construction.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
        protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false, reporting that no variable with this id exists on the layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
