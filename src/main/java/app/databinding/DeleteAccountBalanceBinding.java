/*
 * Binds the crypto balance delete-account layout, whose LinearLayout root holds a toolbar and
 * docked bottom buttons, and declares no variables. The public constructor maps the views into a
 * three-slot array. The private one hands slots 2 and 1 to the superclass and keeps slot 0 as the
 * root. Pending state lives only in dirtyFlags, which invalidateAll sets to 1 and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class DeleteAccountBalanceBinding extends FragmentSettingsDeleteAccountCryptoBalanceBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Kept here because the superclass constructor takes no root parameter.
     */
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
				VIEW_IDS.put(R.id.fragment_settings_delete_account_crypto_balance_bottom_buttons, 2);
			}

    public DeleteAccountBalanceBinding(DataBindingComponent bindingComponent,
                                       View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));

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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No binding expressions; only the pending state is cleared.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private DeleteAccountBalanceBinding(DataBindingComponent bindingComponent,
                                        View root, Object[] bindings) {
        // Argument order follows the superclass, not the slot numbers: the docked buttons from
        // slot 2 come before the toolbar from slot 1. Swapping them fails at the casts.
        super(bindingComponent, root, 0
                , (BnextButtonDocked) bindings[2]
                , (BnextFixedToolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the lookup tag once the root has been found.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so later lookups for the same view return it.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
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
