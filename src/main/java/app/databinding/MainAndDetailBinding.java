/*
 * Binds a ConstraintLayout root that holds a navigation host fragment container, which is found by
 * view id and passed to the superclass. No expressions are bound: the constructor captures both
 * views, clears the root's layout tag and calls invalidateAll, and executeBindings just clears the
 * resulting bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class MainAndDetailBinding extends FragmentContainerBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The host container is found by id rather than by tag and takes slot 1, after the root in
        // slot 0.
        sViewsWithIds.put(R.id.activity_main_and_detail_nav_host_fragment, 1);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public MainAndDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots cover the root and the container found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MainAndDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root is the only view whose binding tag is cleared here.
        this.root.setTag(null);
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled, so callers get false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
