/*
 * Binds an address-prediction screen: a collapsable toolbar, an address input and a LanteVik table
 * inside a CoordinatorLayout. Unlike most of these layouts, it has one bound expression, the
 * input's hint. Slot 1 is found by tag for this reason. executeBindings writes the hint from a
 * string resource whenever bit 0 of the dirty flags is set. The constructor's invalidateAll sets
 * that bit, so the hint is applied on the first scheduled rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class RegisterAddressPredictionBinding extends NewRegisterAddressPredictionBinding {

    private final CoordinatorLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the toolbar (slot 2) and the table (slot 3) are found by id. Slot 1, the address input,
     * is filled from its binding tag, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bnext_toolbar, 2);
        sViewsWithIds.put(R.id.fragment_new_register_address_prediction_table, 3);

    }

    private long mDirtyFlags = -1;

    public RegisterAddressPredictionBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private RegisterAddressPredictionBinding(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[2]
                , (BnextInput) bindings[1]
                , (LanteVik) bindings[3]
        );
        // The input's binding tag was only needed for mapBindings to find it, so it is cleared
        // along with the root's.
        this.addressInput.setTag(null);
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
        // Copies and clears the flags under the lock so the view work runs outside it. An
        // invalidateAll that arrives meanwhile sets a fresh bit, which is seen on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag and invalidateAll sets it, so each full invalidation re-reads the
        // hint string from resources and reapplies it.
        if ((dirtyFlags & 0x1) != 0) {
            this.addressInput.setHint(this.addressInput.getResources().getString(R.string.fragment_new_register_address_prediction_input_label));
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
