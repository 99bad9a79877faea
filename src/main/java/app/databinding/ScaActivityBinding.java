/*
 * Binds an activity layout of a FrameLayout root holding a FragmentContainerView found by id. It
 * has no variables, so each pass only resets dirtyFlags. The root lands in slot 0 and stays here,
 * and the container in slot 1 goes to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

public class ScaActivityBinding extends FragmentContainerSecondBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The container takes slot 1; with the root at slot 0 the mapping count is 2.
        viewsWithIds.put(R.id.activity_sca_nav_host_fragment, 1);
    }
    private long dirtyFlags = -1L;
    /**
     * Held so its tag can be cleared; nothing else uses it.
     */
    private final FrameLayout navHostContainer;

    public ScaActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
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
            this.dirtyFlags = 0;
        }
    }

    private ScaActivityBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // A view at slot 1 that is not a FragmentContainerView makes this cast throw
        // ClassCastException.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);

        // binding initialization

        this.navHostContainer = (FrameLayout) bindings[0];
        this.navHostContainer.setTag(null);

        setRootTag(root);
        // This is the last step, so the pending flag is set only after the views are tagged and
        // the root is linked.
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
