/*
 * Binds an onboarding screen whose coordinator-layout root holds an included toolbar layout, a
 * content container and a button. The toolbar is a child binding at slot 1 and is driven through
 * the parent. hasPendingBindings asks it too, invalidateAll invalidates it, and executeBindings
 * runs its pass after clearing the parent's flags. The parent has no variables of its own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;

public class VelbeVioOnboardingFragmentBinding extends VelbeVioOnboardingFragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        // The toolbar layout is included into the root at binding index 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The IncludedLayouts size of 4 matches the binding count. Index 0 attaches the include to
        // the root's slot. The layout name, target slot and layout resource are matched by
        // position across the three arrays.
        includedLayouts.setIncludes(0, new String[]{"component_bnext_toolbar"}, new int[]{1}, new int[]{R.layout.component_bnext_toolbar});

        viewIdMap = new SparseIntArray();
        // Plain ids start at slot 2 because slot 1 is taken by the included toolbar.
        viewIdMap.put(R.id.fragment_new_card_request_onboarding_content_container, 2);
        viewIdMap.put(R.id.fragment_new_card_request_onboarding_button, 3);
    }

    private final CoordinatorLayout rootLayout;
    /**
     * Filled from slot 1, where mapBindings places a binding object for the included layout rather
     * than a plain view.
     */
    private final ComponentBnextToolbarBinding toolbarBinding;

    private long dirtyFlags = -1L;

    public VelbeVioOnboardingFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        // The parent still counts as pending while the toolbar binding has work, even after its
        // own flags are cleared.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // The child is invalidated before requestRebind, so the single requested pass covers both
        // bindings.
        toolbarBinding.invalidateAll();

        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass, after the parent's own flag is
        // reset.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    private VelbeVioOnboardingFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextButton) bindings[3]
                , (LinearLayout) bindings[2]
        );

        // Assigned before invalidateAll below, which calls toolbarBinding.invalidateAll and would
        // fail on a null field.
        this.toolbarBinding = (ComponentBnextToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained by this one.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Resets the root's tag to null after mapping.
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
