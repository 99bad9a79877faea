/*
 * Binds a CoordinatorLayout root that includes two sub-layouts, a toolbar and an insurance info
 * panel, each with its own child binding. mapBindings fills a three-slot array: slot 0 holds the
 * root, and slots 1 and 2 hold the child bindings in the order given to setIncludes. The
 * constructor registers both children as contained bindings, tags the root and invalidates
 * everything. Pending checks, invalidation and execution each handle this binding's own flag first
 * and then both children.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class FragmentBnextToolbarInsuranceBinding extends FragmentBnextToolbarInsuranceBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized 3 to match the binding array; setIncludes(0, ...) places both includes inside the
        // view in slot 0 and puts their bindings in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"component_bnext_toolbar", "component_premium_insurance_info"},
                new int[]{1, 2},
                new int[]{R.layout.component_bnext_toolbar, R.layout.component_premium_insurance_info});
        sViewsWithIds = null;
    }

    private final androidx.coordinatorlayout.widget.CoordinatorLayout
            rootLayout;

    private final ComponentBnextToolbarBinding toolbarBinding;
    private final ComponentPremiumInsuranceInfoBinding insuranceBinding;

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    public FragmentBnextToolbarInsuranceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                        sViewsWithIds));
    }

    private FragmentBnextToolbarInsuranceBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.toolbarBinding = (ComponentBnextToolbarBinding) bindings[1];
        // Links the child to this binding so it is handled as part of this layout, not as a
        // standalone binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.insuranceBinding = (ComponentPremiumInsuranceInfoBinding) bindings[2];
        setContainedBinding(this.insuranceBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work if either child still has some, even when its own flags
        // are 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (insuranceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them dirty
        // and rebinds them through executeBindings.
        toolbarBinding.invalidateAll();
        insuranceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn(included view)
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        // Runs the insurance panel's pending bindings after the toolbar's; both run on every pass,
        // because this binding has no flag that skips them.
        ViewDataBinding.executeBindingsOn(insuranceBinding);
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
