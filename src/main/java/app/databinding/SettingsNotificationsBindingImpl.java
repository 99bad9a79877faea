/*
 * Connects the notification-settings layout to its base binding class: a toolbar and three list
 * items for the email, in-app and push options, all found by id. The constructor casts the five
 * mapped slots and passes the list items and the toolbar to the superclass. Nothing is bound from
 * variables, so executeBindings just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class SettingsNotificationsBindingImpl extends ThreeListItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout coordinatorLayout;

    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.bnext_toolbar, 1);
        // The toolbar takes slot 1 and the list items take slots 2 to 4; the constructor passes
        // them as email, in-app, push, then the toolbar.
        SettingsNotificationsBindingImpl.sViewsWithIds.put(R.id.activity_settings_notifications_email, 2);
        SettingsNotificationsBindingImpl.sViewsWithIds.put(R.id.activity_settings_notifications_in_app, 3);
        SettingsNotificationsBindingImpl.sViewsWithIds.put(R.id.activity_settings_notifications_push, 4);
    }

    public SettingsNotificationsBindingImpl(final DataBindingComponent bindingComponent,
                                            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,
                root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsNotificationsBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                             final Object[] bindings) {
        super(bindingComponent, root, 0, (BnextListItem) bindings[2], (BnextListItem) bindings[3],
                (BnextListItem) bindings[4], (BnextCollapsableToolbar) bindings[1]);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.coordinatorLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        // Requests the rebind that will clear the flag set above.
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the layout declares no variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
