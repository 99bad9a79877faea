/*
 * Binds a FrameLayout root that includes the component_bnext_toolbar layout, whose own binding
 * becomes a child of this one. The outer layout has nothing to bind, so hasPendingBindings,
 * invalidateAll and executeBindings each also forward to the child to keep the toolbar in step
 * with its container.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class ToolbarContainerBinding extends PlainBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;

    static
    {
        // Two slots: index 0 is the container and index 1 the included toolbar, registered as an
        // include inside slot 0 together with its layout resource.
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0
            , new String[]{"component_bnext_toolbar"}
            , new int[]{1}
            , new int[]{R.layout.component_bnext_toolbar});
        viewsWithIds = null;
    }
    // views
    private final ComponentBnextToolbarBinding toolbarBinding;
    private final android.widget.FrameLayout container;
    // variables
    private long dirtyFlags = -1;
    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.toolbarBinding = (ComponentBnextToolbarBinding)bindings[1];
        // Registers the toolbar binding as a child of this one.
        this.setContainedBinding(this.toolbarBinding);
        this.container = (android.widget.FrameLayout)bindings[0];
        this.container.setTag(null);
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
        // Pending work in the included toolbar counts as pending here too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings immediately as part of this pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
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
