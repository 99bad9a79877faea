/*
 * Holds the views of a password-confirmation screen: a toolbar, password bullets, a numpad and a
 * guideline inside a CoordinatorLayout, with no bound variables. mapBindings fills slots 1 to 4
 * from the id table and slot 0 from the root's tag. The private constructor reorders these into
 * the parent's parameters. The flag methods then only track whether a rebind is still outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class DeleteAccountVerifyPasswordBinding extends SettingsDeleteAccountVerifyPasswordBinding {

    private final CoordinatorLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar, password bullets, numpad and guideline fill slots 1 to 4 in that order. Slot 0
     * is the CoordinatorLayout root, hence the array size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bnext_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_settings_delete_account_verify_password_bullets, 2);
        sViewsWithIds.put(R.id.fragment_settings_delete_account_verify_password_numpad, 3);
        sViewsWithIds.put(R.id.fragment_settings_delete_account_verify_password_guideline, 4);

    }

    /**
     * -1 keeps the binding pending until invalidateAll overwrites it with 1 and executeBindings
     * resets it.
     */
    private long mDirtyFlags = -1;

    public DeleteAccountVerifyPasswordBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private DeleteAccountVerifyPasswordBinding(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // The parent's order is toolbar, bullets, guideline, numpad, so slot 4 is passed before
        // slot 3. Swapping them would throw on the casts, since a Guideline is not a
        // BnextPasswordNumpad.
        super(bindingComponent, root, 0
                , (BnextFixedToolbar) bindings[1]
                , (BnextInputPassword) bindings[2]
                , (Guideline) bindings[4]
                , (BnextPasswordNumpad) bindings[3]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings write under. It is
     * true from construction until the first scheduled rebind has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
