/*
 * Abstract binding for the contact data edit layout that exposes an address title and the address
 * inputs. Street type and province are dropdowns, while street name, number, other, city and zip
 * code are text inputs. The constructor stores the eight views that a concrete subclass passes in,
 * and the static factories inflate or bind the layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

/**
 * Base binding for layout component_new_register_contact_data_edit: the views the binding holds.
 */
public abstract class ContactDataEditAddressBindingBase extends ViewDataBinding {

    /**
     * All eight fields are final, so the same view objects stay bound for the binding's whole
     * life.
     */
    public final TextView addressTitle;
    public final BnextInput city;
    public final BnextDropdown province;
    public final BnextInput streetName;
    public final BnextInput streetNumber;
    public final BnextInput streetOther;
    public final BnextDropdown streetType;
    public final BnextInput zipcode;

    /**
     * Five parameters share the input type and two share the dropdown type, so type checking
     * cannot catch a swap; callers must pass them in the declared order.
     */
    protected ContactDataEditAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView addressTitle, BnextInput city, BnextDropdown province, BnextInput streetName, BnextInput streetNumber, BnextInput streetOther, BnextDropdown streetType, BnextInput zipcode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressTitle = addressTitle;
        this.city = city;
        this.province = province;
        this.streetName = streetName;
        this.streetNumber = streetNumber;
        this.streetOther = streetOther;
        this.streetType = streetType;
        this.zipcode = zipcode;
    }

    /**
     * With attachToRoot false, root only supplies layout params.
     */
    public static ContactDataEditAddressBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_register_contact_data_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, leaving the root unattached.
     */
    public static ContactDataEditAddressBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_register_contact_data_edit, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view has to be the tagged root of this same layout.
     */
    public static ContactDataEditAddressBindingBase bind(View view) {
        return (ContactDataEditAddressBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_new_register_contact_data_edit);
    }
}
