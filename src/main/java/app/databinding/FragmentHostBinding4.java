/*
 * Passes the layout's only view, a fragment container that is also the root, to the base class,
 * and keeps one dirty-flag word with no variables behind it. The constructor maps the tree, clears
 * the container's tag, ties this binding to the root and schedules a first pass; that pass sets
 * nothing on the view and only zeroes the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentHostBinding4 extends FragmentHostBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds = null;

    public FragmentHostBinding4(DataBindingComponent bindingComponent, View root) {
        // The array has one slot because the root is index 0 and no other view is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private FragmentHostBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        this.fragmentContainer.setTag(null);
        setRootTag(root);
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
