/*
 * Binds an activity layout: a ConstraintLayout root holding an included toolbar layout and a
 * FragmentContainerView found by id. The included toolbar has its own binding, so pending checks,
 * invalidation and each pass are forwarded to it. This class's own dirtyFlags carries no data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

public class ProviderRiaActivityBinding extends FragmentContainerFourthBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1L;
    static {
        // The include sits under view slot 0 (the root) and fills slot 1. The container takes slot
        // 2, so there are three slots in all.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[] {"component_bnext_toolbar"}, new int[] {1}, new int[] {R.layout.component_bnext_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_provider_ria_nav_host_fragment, 2);
    }
    private final ComponentBnextToolbarBinding toolbarBinding;
    private final ConstraintLayout rootLayout;


    public ProviderRiaActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding stays pending while the toolbar binding is, even when its own flags
        // are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Invalidating the child as well makes a full refresh reach the toolbar's views.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass instead of leaving them to a
        // separate one.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    private ProviderRiaActivityBinding(
        DataBindingComponent bindingComponent, View root,
        Object[] bindings
    ) {
        super(bindingComponent, root, 0, (FragmentContainerView) bindings[2]);

        // binding initialization

        this.toolbarBinding = (ComponentBnextToolbarBinding) bindings[1];
        // Registers the toolbar binding as a contained child of this binding.
        setContainedBinding(toolbarBinding);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
