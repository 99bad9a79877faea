/*
 * Supplies the base class with the layout's single view, a fragment container serving as both root
 * and nav host, and keeps one dirty-flag word with nothing bound to it. The constructor maps the
 * tree, clears the container's tag, registers this binding on the root and requests a first pass,
 * after which hasPendingBindings returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NavHostBinding extends NavHostBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds = null;

    public NavHostBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private NavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        this.navHostFragment.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flag with the single full-rebind bit and schedules
        // the pass that clears it.
        invalidateAll();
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
