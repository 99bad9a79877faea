/*
 * Binds a phone-validation screen: a collapsable toolbar, a label, a phone input and a button
 * inside a CoordinatorLayout, with no variables. mapBindings fills slots 1 to 4 by id and slot 0
 * from the root. The private constructor casts them in the parent's order and keeps the root
 * privately. Flag handling only tracks whether a rebind is still pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPhone;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public class ValidatePhoneNumberBinding extends ValidatePhoneBinding {

    private final CoordinatorLayout rootLayout;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The toolbar, label, phone input and button take slots 1 to 4 in that order, and slot 0 is
     * the root, hence the size of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bnext_toolbar, 1);
        sViewsWithIds.put(R.id.fragment_validate_phone_number_label, 2);
        sViewsWithIds.put(R.id.fragment_validate_phone_number_input, 3);
        sViewsWithIds.put(R.id.fragment_validate_phone_number_button, 4);

    }

    private long mDirtyFlags = -1;

    public ValidatePhoneNumberBinding(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    private ValidatePhoneNumberBinding(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // The parent expects toolbar, button, input, label, so the slots go 1, 4, 3, 2.
        super(bindingComponent, root, 0
                , (BnextCollapsableToolbar) bindings[1]
                , (BnextButton) bindings[4]
                , (BnextInputPhone) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is set under the lock so that hasPendingBindings and executeBindings on other
     * threads see a consistent value.
     */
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * No variables exist in this layout, so any id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
