/*
 * Maps a password-setting screen onto base-class fields: a constraint-layout root, a
 * PasswordSettingView and a continue button. Nothing is bound from data, so setVariable refuses
 * every id and a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui.molecules.PasswordSettingView;

public class PasswordSettingBinding3 extends PasswordSettingBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.component_password_setting_screen_password_component, 1);
        // The password component goes to slot 1 and the continue button to slot 2; the root is
        // slot 0.
        viewIdMap.put(R.id.component_password_setting_screen_continue_button, 2);
    }

    private long dirtyFlags = -1;

    public PasswordSettingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    private PasswordSettingBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes slot 2 (button), slot 0 (root) and slot 1 (password view) in that
        // order, so the slot numbers above must stay in step with these casts.
        super(bindingComponent, root, 0
            , (BnextButtonView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (PasswordSettingView) bindings[1]
            );
        // rootLayout is the base-class field filled from slot 0, not a field of this class.
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets flag 1 and requests a rebind; hasPendingBindings stays true until executeBindings
        // resets it.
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
