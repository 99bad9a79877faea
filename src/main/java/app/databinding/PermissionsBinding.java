/*
 * Binds the contacts-permissions layout: a ConstraintLayout root, a toolbar, a title, a body and
 * two BnextButtons found by id, plus a message TextView found by its binding tag. The single
 * expression puts the privacy-policy string resource into that message through
 * app.bindings.ViewBindings.bindText. There are no variables, so that text is set only on passes
 * that follow invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class PermissionsBinding extends ContactsPermissionsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;

    /**
     * Ids take slots 2 to 6; slots 0 and 1 hold the root and the tagged message view, giving 7
     * slots in all.
     */
    static
    {
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.bnextToolbar, 2);
        viewsWithIds.put(R.id.title, 3);
        viewsWithIds.put(R.id.body, 4);
        viewsWithIds.put(R.id.permissions_secondary_button, 5);
        viewsWithIds.put(R.id.permissions_button, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    private long dirtyFlags = -1;
    public PermissionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private PermissionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so each
        // slot is cast to that parameter's view type.
        super(bindingComponent, root, 0
                , (com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[6]
                , (com.dravono.bnext.ui_toolkit.actions.BnextButton) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The message view carries a binding tag because an expression targets it; clearing the
        // tag leaves it free for other use.
        this.message.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 0x1 exists, and invalidateAll sets it, so the string is looked up from the
        // view's own resources on the first pass and after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {

            app.bindings.ViewBindings.bindText(this.message, this.message.getResources().getString(R.string.fragment_contacts_permissions_privacy_policy));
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
