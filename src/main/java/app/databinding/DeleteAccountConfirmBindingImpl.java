/*
 * Connects the delete-account confirmation layout to its superclass fields: a toolbar and two
 * buttons, found by id under a CoordinatorLayout root. The layout has no bindable variables, so
 * setVariable always returns false and executeBindings only clears the dirty mask. The mask and
 * hasPendingBindings still follow the usual invalidate and rebind cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

@SuppressWarnings("unchecked")
public class DeleteAccountConfirmBindingImpl extends FragmentSettingsDeleteAccountConfirmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root layout, which
        // the constructor reads.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bnext_toolbar, 1);
        viewsWithIds.put(R.id.fragment_settings_delete_account_confirm_continue_button, 2);
        viewsWithIds.put(R.id.fragment_settings_delete_account_confirm_cancel_button, 3);
    }

    private long dirtyFlags = -1L;

    // views
    @NonNull
    private final CoordinatorLayout rootLayout;

    public DeleteAccountConfirmBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root plus the three ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    /**
     * The superclass receives slot 3 (the cancel id) before slot 2 (the continue id), so the
     * superclass parameter order decides which field gets which button.
     */
    private DeleteAccountConfirmBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // connect views and ids of view
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar) bindings[1]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[3]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[2]
        );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0b1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only needs to clear the mask for hasPendingBindings to
        // return false afterward.
        synchronized (this) { dirtyFlags = 0L; }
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
