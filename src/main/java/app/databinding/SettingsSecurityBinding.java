/*
 * Gathers a toolbar, a main container, three list items and a divider by ID under a root
 * coordinator layout and passes them to the base class. The constructor maps seven slots, keeps
 * the root, clears its tag and schedules a pass that only resets the dirty flag, since nothing is
 * bound to variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

public class SettingsSecurityBinding extends SettingsSecurityBaseBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressWarnings("unused") private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bnext_toolbar, 1);
        viewsWithIds.put(R.id.activity_settings_main_container, 2);
        viewsWithIds.put(R.id.activity_settings_security_password, 3);
        viewsWithIds.put(R.id.activity_settings_security_privacy, 4);
        viewsWithIds.put(R.id.activity_settings_security_biometric, 5);
        // Slots 1 to 6 come from these puts; the biometric item at 5 and its divider at 6 are
        // separate views.
        viewsWithIds.put(R.id.activity_settings_security_biometric_divider, 6);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public SettingsSecurityBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 and six ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private SettingsSecurityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order rather than slot order:
        // container (2), biometric item (5), divider (6), password (3), privacy (4), toolbar (1).
        // Changing a slot means updating the matching cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[5]
            , (com.dravono.bnext.ui_toolkit.general.BnextDivider) bindings[6]
            , (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[3]
            , (com.dravono.bnext.ui_toolkit.content.BnextListItem) bindings[4]
            , (com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The pass is scheduled, not run inside this call.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
