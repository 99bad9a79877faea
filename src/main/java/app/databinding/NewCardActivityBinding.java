/*
 * Binds an activity layout: a FrameLayout root that holds a FragmentContainerView found by id. It
 * has no variables, so a pass only clears dirtyFlags. Mapping puts the root in slot 0 and the
 * container in slot 1; the container goes to the superclass and the frame stays here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

public class NewCardActivityBinding extends FragmentContainerThirdBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The container id maps to slot 1, so the mapping count is 2.
        viewsWithIds.put(R.id.activity_new_card_nav_host_fragment, 1);
    }
    private long dirtyFlags = -1L;
    private final FrameLayout navHostContainer;

    public NewCardActivityBinding(DataBindingComponent bindingComponent, View root) {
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
                // Marks the binding dirty before scheduling, so hasPendingBindings reports true
                // until the scheduled pass clears it.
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

    private NewCardActivityBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        // Only the fragment container reaches the superclass. A different view type at slot 1
        // makes this cast throw ClassCastException.
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[1]);

        // binding initialization

        this.navHostContainer = (FrameLayout) bindings[0];
        this.navHostContainer.setTag(null);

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
