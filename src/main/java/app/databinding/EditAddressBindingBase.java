/*
 * Declares the views of the component_edit_address form: eight BnextInput fields, two
 * BnextDropdowns, a continue button, a country message TextView, two LinearLayout containers and a
 * NestedScrollView. It also declares two bound values, a PublicApiAddressData address and a name.
 * Each value has a getter over a protected field and an abstract setter left to a concrete
 * subclass, which also finds the fifteen views and passes them to the protected constructor.
 * inflate and bind create or attach the binding with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.architecture.models.local.PublicApiAddressData;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

/**
 * Base binding for layout component_edit_address: the views the binding holds and its bound variables.
 */
public abstract class EditAddressBindingBase extends ViewDataBinding {

    public final BnextInput nameInput;
    public final BnextInput otherInfoInput;
    public final BnextButtonView continueButton;
    public final BnextInput line2Input;
    public final TextView countryMessage;
    public final LinearLayout mainContainer;
    public final BnextInput line4Input;
    public final BnextInput countryInput;
    public final BnextInput postalCodeInput;
    public final BnextDropdown province;
    public final NestedScrollView scrollContainer;
    public final BnextInput cityInput;
    public final LinearLayout streetNameNumberContainer;
    public final BnextDropdown streetType;
    public final BnextInput line3Input;
    /**
     * Unlike the m-prefixed fields of DescuentaHeaderBinding2, these are named address and name;
     * the getters read them as they are, so setter implementations must write these fields.
     */
    protected PublicApiAddressData address;
    protected String name;

    /**
     * Takes fifteen views in a fixed order, and a subclass must keep it: eight share the
     * BnextInput type, so a swap among them would not be caught at compile time.
     */
    protected EditAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextInput nameInput, BnextInput otherInfoInput, BnextButtonView continueButton, BnextInput line2Input, TextView countryMessage, LinearLayout mainContainer, BnextInput line4Input, BnextInput countryInput, BnextInput postalCodeInput, BnextDropdown province, NestedScrollView scrollContainer, BnextInput cityInput, LinearLayout streetNameNumberContainer, BnextDropdown streetType, BnextInput line3Input) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.otherInfoInput = otherInfoInput;
        this.continueButton = continueButton;
        this.line2Input = line2Input;
        this.countryMessage = countryMessage;
        this.mainContainer = mainContainer;
        this.line4Input = line4Input;
        this.countryInput = countryInput;
        this.postalCodeInput = postalCodeInput;
        this.province = province;
        this.scrollContainer = scrollContainer;
        this.cityInput = cityInput;
        this.streetNameNumberContainer = streetNameNumberContainer;
        this.streetType = streetType;
        this.line3Input = line3Input;
    }

    /**
     * Implementations receive the address object itself; getAddress returns whatever was last
     * stored, with no copy made here.
     */
    public abstract void setAddress(PublicApiAddressData address);

    public PublicApiAddressData getAddress() {
        return address;
    }

    public abstract void setName(String name);

    public String getName() {
        return name;
    }

    public static EditAddressBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_edit_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the form stays detached.
     */
    public static EditAddressBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_edit_address, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static EditAddressBindingBase bind(View view) {
        return (EditAddressBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_edit_address);
    }
}
