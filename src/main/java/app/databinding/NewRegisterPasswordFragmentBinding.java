/*
 * Binds a password-creation screen made of a toolbar, a password input component and a button
 * under a coordinator-layout root. mapBindings fills a four-slot array, the private constructor
 * casts the slots into the base class, and invalidateAll queues a pass. That pass only clears
 * dirtyFlags because nothing is data-bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class NewRegisterPasswordFragmentBinding extends NewRegisterPasswordFragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        // Slots 1 to 3 follow the order of the puts; slot 0 is always the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bnext_toolbar, 1);
        viewIdMap.put(R.id.fragment_new_register_password_component, 2);
        viewIdMap.put(R.id.fragment_new_register_password_button, 3);
    }

    private final CoordinatorLayout rootLayout;

    private long dirtyFlags = -1L;

    public NewRegisterPasswordFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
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
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        // No expressions exist, so the pass has nothing to write to the views and just marks the
        // binding clean.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private NewRegisterPasswordFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Toolbar from slot 1, button from slot 3 and password input from slot 2, in the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (BnextButton) bindings[3]
                , (BnextInputPassword) bindings[2]
        );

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
        // The 0 passed to the base constructor means no fields are observed, so this is never
        // asked to rebind for one.
        return false;
    }
}
