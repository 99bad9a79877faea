/*
 * Binds a layout whose CoordinatorLayout root holds a fixed toolbar and a bottom button.
 * mapBindings fills a three-slot array. The toolbar and button in slots 1 and 2 go to the
 * superclass, and slot 0 is kept here as the root. The layout declares no variables, so
 * setVariable rejects every id and executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class DeleteAccountWithheldBalanceBinding extends DeleteAccountWithheldBinding  {

    @Nullable
    private static final IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout root;

    // ================================ BINDINGS =================================

    // holds the current staged binding values
    private long dirtyFlags = -1;

    // maps view ids to their binding indices
    static {
        // Slot numbers start at 1 because mapBindings puts the root at slot 0.
        VIEWS_WITH_IDS.put(R.id.bnext_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.fragment_settings_delete_account_withheld_balance_bottom_button, 2);
    };

    public DeleteAccountWithheldBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array size: the root and the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks a full rebind; requestRebind then schedules a later executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // ================================ PRIVATE =================================

    private DeleteAccountWithheldBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar) bindings[1]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[2]
        );
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
