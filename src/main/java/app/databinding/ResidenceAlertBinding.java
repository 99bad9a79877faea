/*
 * Binds a residence alert made of a LanteVik table and a button inside a LinearLayout, with no
 * variables. The id table puts the table at slot 1 and the button at slot 2. The private
 * constructor passes them in the parent's order and keeps the root privately. Flag handling only
 * tracks whether a rebind is still outstanding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.table.LanteVik;

public class ResidenceAlertBinding extends NewRegisterCybeLorBinding4 {

    private final LinearLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The table goes to slot 1 and the button to slot 2. Slot 0 is the root, giving mapBindings a
     * size of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fragment_new_register_document_selector_residence_alert_table, 1);
        sViewsWithIds.put(R.id.fragment_new_register_document_selector_residence_alert_button, 2);

    }

    private long mDirtyFlags = -1;

    public ResidenceAlertBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    private ResidenceAlertBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The parent takes the button before the table, so slot 2 precedes slot 1 here.
        super(bindingComponent, root, 0
                , (BnextButton) bindings[2]
                , (LanteVik) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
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

    /**
     * No view is written here. The rebind only resets the flag, which makes hasPendingBindings
     * return false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
