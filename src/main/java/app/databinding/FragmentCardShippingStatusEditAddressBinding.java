/*
 * Binds a CoordinatorLayout screen that includes the toolbar layout and holds a
 * FragmentContainerView found by id. mapBindings fills three slots: 0 holds the root, 1 the
 * toolbar's child binding and 2 the fragment container, which is passed to the base class. The
 * toolbar binding is registered as contained. Every pending check, invalidation and execution is
 * forwarded to it after this binding handles its own flag, and since there are no variables, the
 * binding's own rebind only clears that flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class FragmentCardShippingStatusEditAddressBinding extends FragmentCardShippingStatusEditAddressBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // setIncludes(0, ...) places the toolbar include under the root view and its binding in
        // slot 1, which leaves slot 2 for the id lookup below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[]{"component_bnext_toolbar"},
                new int[]{1},
                new int[]{R.layout.component_bnext_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression are mapped by id; here the edit-address
        // container goes to slot 2.
        sViewsWithIds.put(R.id.fragment_card_shipping_status_v3_edit_address_screen, 2);
    }

    private final androidx.coordinatorlayout.widget.CoordinatorLayout
            rootLayout;

    private final ComponentBnextToolbarBinding toolbarBinding;

    private long mDirtyFlags;

    {
        mDirtyFlags = -1L;
    }

    public FragmentCardShippingStatusEditAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes,
                        sViewsWithIds));
    }

    private FragmentCardShippingStatusEditAddressBinding(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.fragment.app.FragmentContainerView) bindings[2]);
        this.toolbarBinding = (ComponentBnextToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns true while the toolbar has pending work, even if this binding's own flag is 0.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the toolbar dirty before requestRebind, so the scheduled pass rebinds it too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After the flag is cleared, the toolbar's pending bindings are run, so one
            // executeBindings brings the whole screen up to date.
            mDirtyFlags = 0;
        }
        // executeBindingsOn(included view)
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
