/*
 * Connects a screen layout with a toolbar layout included inside it and a fragment container, and
 * keeps the included toolbar's binding in step with its own. The constructor maps the view tree
 * into a slot array and passes the slots to the base class. It then registers the toolbar binding
 * as a child and invalidates. After that, pending checks, invalidation and executeBindings each
 * also reach into the toolbar binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

public class ActivityBaseMarketplaceBinding extends app.databinding.ActivityBaseMarketplaceBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        // There are three slots: 0 is the root, 1 is the included toolbar layout, and 2 is the
        // fragment container mapped below.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"component_bnext_toolbar"}
            , new int[] {1}
            , new int[] {R.layout.component_bnext_toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.activity_base_marketplace_nav_host_fragment, 2);
    }

    /**
     * Starting at -1 sets every bit, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 2.
     */
    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public ActivityBaseMarketplaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included toolbar counts as pending here, because this binding runs
        // the toolbar's bindings from executeBindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 2;
        }
        // The toolbar is invalidated together with this binding, so a full refresh reaches both.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own, so a rebind pass only clears its flags and
        // then runs the child toolbar's bindings.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    private ActivityBaseMarketplaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FragmentContainerView) bindings[2]
            , (ComponentBnextToolbarBinding) bindings[1]
            );
        // Registers the toolbar, taken from slot 1 by the super call, as a child binding of this
        // one.
        setContainedBinding(toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks this binding and the toolbar dirty and requests the first rebind, which is why the
        // toolbar field must already be set at this point.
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
