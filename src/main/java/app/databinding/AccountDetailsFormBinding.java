/*
 * Builds the binding for a form whose LinearLayout root holds a toolbar, four inputs, a checkbox
 * and a button. The public constructor lets mapBindings fill an eight-slot array from the view
 * tree, and the private one casts each slot and passes the views to the base class. Nothing is
 * bound, so the only state is a pending flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public class AccountDetailsFormBinding extends AccountDetailsFormBindingBase {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so
        // these IDs take slots 1 to 7.
        viewsWithIds.put(R.id.bnext_toolbar, 1);
        viewsWithIds.put(R.id.account_input, 2);
        viewsWithIds.put(R.id.first_name_input, 3);
        viewsWithIds.put(R.id.last_name_input, 4);
        viewsWithIds.put(R.id.email_input, 5);
        viewsWithIds.put(R.id.favourite_checkbox, 6);
        viewsWithIds.put(R.id.save_changes_button, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;

    public AccountDetailsFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is slot 0 plus the seven mapped IDs, and it has to grow with any new entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private AccountDetailsFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: account_input
        // is slot 2 yet comes first.
        super(bindingComponent, root, 0, (BnextInput) bindings[2]
                , (BnextFixedToolbar) bindings[1]
                , (BnextInput) bindings[5]
                , (BnextCheckbox) bindings[6]
                , (BnextInput) bindings[3]
                , (BnextInput) bindings[4]
                , (BnextButton) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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

    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable ID, since the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
