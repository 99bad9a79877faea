/*
 * Binds an address-edit form layout that has no variables. It holds a title TextView, two
 * BnextDropdowns and five BnextInputs under a ConstraintLayout root. The static id table tells
 * mapBindings which slot of a nine-element array receives each view. The private constructor then
 * casts those slots into the base class's fields in the order its constructor expects.
 * executeBindings writes nothing to the views, so the dirty flag only records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

public class ContactDataEditAddressBinding extends ContactDataEditAddressBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.component_new_register_contact_data_edit_address_title, 1);
        sViewsWithIds.put(R.id.component_new_register_contact_data_edit_street_type, 2);
        sViewsWithIds.put(R.id.component_new_register_contact_data_edit_street_name, 3);
        sViewsWithIds.put(R.id.component_new_register_contact_data_edit_street_number, 4);
        sViewsWithIds.put(R.id.component_new_register_contact_data_edit_street_other, 5);
        sViewsWithIds.put(R.id.component_new_register_contact_data_edit_zipcode, 6);
        sViewsWithIds.put(R.id.component_new_register_contact_data_edit_city, 7);
        sViewsWithIds.put(R.id.component_new_register_contact_data_edit_province, 8);
    }
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ContactDataEditAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContactDataEditAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 7 (city) is the second argument and slot 2 (street type) the seventh. A wrong view
        // type at a slot fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (BnextInput) bindings[7]
            , (BnextDropdown) bindings[8]
            , (BnextInput) bindings[3]
            , (BnextInput) bindings[4]
            , (BnextInput) bindings[5]
            , (BnextDropdown) bindings[2]
            , (BnextInput) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag now that mapping is done. setRootTag then stores this binding on
        // the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and asks the framework to schedule the first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
