/*
 * Binds a password-reset screen: a toolbar, a subtitle text, a password input, a show/hide button
 * and a reset button under a coordinator-layout root. mapBindings collects the views into a
 * six-slot array, the private constructor hands them to the base class, and invalidateAll
 * schedules the first pass. That pass only resets dirtyFlags because there are no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class ForgottenPasswordResetFragmentBinding extends ForgottenPasswordResetFragmentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bnext_toolbar, 1);
        viewIdMap.put(R.id.fragment_forgotten_password_reset_subtitle, 2);
        viewIdMap.put(R.id.fragment_forgotten_password_reset_password, 3);
        viewIdMap.put(R.id.fragment_forgotten_password_reset_show_hide, 4);
        viewIdMap.put(R.id.fragment_forgotten_password_reset_button, 5);
    }

    private final CoordinatorLayout rootLayout;

    /**
     * All bits set initially, so the binding counts as pending until executeBindings runs once.
     */
    private long dirtyFlags = -1L;

    public ForgottenPasswordResetFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // 6 is the root plus the five ids put into viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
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
            // Only the flag write is locked; requestRebind runs outside the lock.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private ForgottenPasswordResetFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The show/hide button (slot 4) and the reset button (slot 5) share a type, so swapping
        // their slots would still compile and run but bind each field to the wrong view.
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (BnextButton) bindings[5]
                , (BnextInputPassword) bindings[3]
                , (BnextButton) bindings[4]
                , (TextView) bindings[2]
        );

        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Resets the root's tag to null once mapping is done.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
