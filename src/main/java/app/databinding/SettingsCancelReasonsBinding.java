/*
 * Concrete binding for the account deletion cancel reasons screen: a CoordinatorLayout root
 * holding a toolbar, an animation, a scroll view, a radio group and a docked button. The public
 * constructor maps the view tree into a six-slot array using the id table, and the private one
 * hands five slots to the superclass and keeps the root itself. No variables or observed fields
 * exist, so the binding work reduces to setting and clearing a dirty flag.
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

public class SettingsCancelReasonsBinding extends BaseSettingsCancelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets a slot from 1 to 5; slot 0 is the root, which is why mapBindings below is
        // asked for six slots.
        sViewsWithIds.put(R.id.bnext_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_settings_delete_account_cancel_reasons_animation, 2);
        sViewsWithIds.put(R.id.fragment_settings_delete_account_cancel_reasons_scroll_view, 3);
        sViewsWithIds.put(R.id.fragment_settings_delete_account_cancel_reasons_radio_group, 4);
        sViewsWithIds.put(R.id.fragment_settings_delete_account_cancel_reasons_button_docked, 5);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public SettingsCancelReasonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag starts at -1, so pending bindings are reported until executeBindings has
            // run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks everything dirty, as there are no variables, and a rebind is then
            // requested.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; only the dirty flag is cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private SettingsCancelReasonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in the superclass parameter order, not in slot order: toolbar 1, animation 2,
        // docked button 5, radio group 4, scroll view 3; changing an id's slot number means
        // changing the matching cast here.
        super(bindingComponent, root, 0,
            (com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar) bindings[1],
            (com.airbnb.lottie.LottieAnimationView) bindings[2],
            (com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked) bindings[5],
            (com.dravono.bnext.ui_toolkit.control.BnextRadioGroup) bindings[4],
            (androidx.core.widget.NestedScrollView) bindings[3]);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the plain tag on the root CoordinatorLayout before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);

        View view = root;
        setRootTag(view);

        // Marks the binding dirty so the first rebind is requested.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field count is 0, so nothing is observed and no change is ever reported.
        return false;
    }
}
