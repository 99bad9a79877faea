/*
 * Fills an address-editing form from two variables, a name string and a PublicApiAddressData
 * value, and sets fixed hints and placeholders from string resources. Each setter stores its
 * value, ORs in its own dirty bit (0x1 for name, 0x2 for address), reports the property change and
 * requests a rebind; invalidateAll sets 0x4 for a full pass. executeBindings takes and clears the
 * flags under the lock and updates only the inputs whose bits are set. Any null value becomes an
 * empty string before it reaches an input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.architecture.models.local.PublicApiAddressData;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

public class EditAddressBinding extends EditAddressBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // The ids mapped here fill slots 9 to 15 and are never bound; slots 1 to 8 hold the bound
        // inputs, which are not in this map.
        viewIdMap.put(com.dravono.bnext.R.id.component_edit_address_scroll_container, 9);
        viewIdMap.put(com.dravono.bnext.R.id.component_edit_address_main_container, 10);
        viewIdMap.put(com.dravono.bnext.R.id.component_edit_address_street_type, 11);
        viewIdMap.put(com.dravono.bnext.R.id.component_edit_address_street_name_number_container, 12);
        viewIdMap.put(com.dravono.bnext.R.id.component_edit_address_province, 13);
        viewIdMap.put(com.dravono.bnext.R.id.component_edit_address_country_message, 14);
        viewIdMap.put(com.dravono.bnext.R.id.component_edit_address_continue_button, 15);
    }

    private long dirtyFlags = -1;

    private final ConstraintLayout rootLayout;

    public EditAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 16 slots: the root at 0, the bound inputs at 1 to 8 and the mapped ids at 9 to
        // 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewIdMap));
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
            // 4 is the full-rebind bit; the name mask 5, the address mask 6 and the resource-text
            // check all include it, so one invalidation refreshes every bound view.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setAddress(PublicApiAddressData address) {
        this.address = address;
        synchronized(this) {
            // The value is stored first and the bit is ORed in, so an earlier pending name bit
            // stays set.
            dirtyFlags |= 0x2L;
        }
        // 2 is also the id that setVariable routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setName(String name) {
        this.name = name;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 86 is also the id that setVariable routes to setName.
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset in one synchronized block, so a setter that runs during
        // this pass sets a fresh bit and requests another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameLocalFieldGet = null;
        java.lang.String addressLine4 = null;
        PublicApiAddressData addressLocalFieldGet = null;
        boolean nameBoolean = false;
        java.lang.String addressPostalCode = null;
        java.lang.String addressLine3 = null;
        java.lang.String addressLine2 = null;
        java.lang.String addressCity = null;
        boolean addressPostalCodeNotNull = false;
        boolean addressLine2NotNull = false;
        boolean addressCityNotNull = false;
        boolean addressLine4NotNull = false;
        boolean addressLine3NotNull = false;
        // Each field is read once into a local, so the whole pass uses one value even if a setter
        // replaces it meanwhile.
        addressLocalFieldGet = address;
        nameLocalFieldGet = name;

        // The name mask 5 is the name bit 0x1 plus the full bit 0x4. For example, after only
        // setName the flags are 0x1, 0x1 & 5 = 1, so the name is processed, and 0x1 & 6 = 0, so
        // the address block is skipped.
        if ((dirtyFlags & 5L) != 0) {
            nameBoolean = (nameLocalFieldGet) != (null);
            if ((dirtyFlags & 5L) != 0) {
                if (nameBoolean) {
                        // These null or non-null outcomes go only into the local copy's high bits;
                        // the field was already reset to 0.
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            // A null address leaves all five parts null, so each address input later receives an
            // empty string.
            if (addressLocalFieldGet != null) {
                // read address.postalCode
                addressPostalCode = addressLocalFieldGet.getPostalCode();
                // read address.line2
                addressLine2 = addressLocalFieldGet.getLine2();
                // read address.city
                addressCity = addressLocalFieldGet.getCity();
                // read address.line4
                addressLine4 = addressLocalFieldGet.getLine4();
                // read address.line3
                addressLine3 = addressLocalFieldGet.getLine3();
            }
            // read address.postalCode != null
            addressPostalCodeNotNull = (addressPostalCode) != (null);
            // read address.line2 != null
            addressLine2NotNull = (addressLine2) != (null);
            // read address.city != null
            addressCityNotNull = (addressCity) != (null);
            // read address.line4 != null
            addressLine4NotNull = (addressLine4) != (null);
            // read address.line3 != null
            addressLine3NotNull = (addressLine3) != (null);
            if ((dirtyFlags & 6L) != 0) {
                if (addressPostalCodeNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if (addressLine2NotNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if (addressCityNotNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if (addressLine4NotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 6L) != 0) {
                if (addressLine3NotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 6L) != 0) {
            // Null parts become "", so setText is never passed null; for example, a null line4
            // writes "" to line4Input.
            addressLine4 = ((addressLine4) != (null)) ? (addressLine4) : ("");
            addressLine3 = ((addressLine3) != (null)) ? (addressLine3) : ("");
            addressPostalCode = ((addressPostalCode) != (null)) ? (addressPostalCode) : ("");
            addressLine2 = ((addressLine2) != (null)) ? (addressLine2) : ("");
            addressCity = ((addressCity) != (null)) ? (addressCity) : ("");
        }
        if ((dirtyFlags & 5L) != 0) {
            // A null name likewise reaches nameInput as "".
            nameLocalFieldGet = ((nameLocalFieldGet) != (null)) ? (nameLocalFieldGet) : ("");
        }
        if ((dirtyFlags & 6L) != 0) {
            this.line4Input.setText(addressLine4);
            this.cityInput.setText(addressCity);
            this.line3Input.setText(addressLine3);
            this.line2Input.setText(addressLine2);
            this.postalCodeInput.setText(addressPostalCode);
        }
        // Only a full invalidation (bit 4) reloads the country placeholder and the other-info hint
        // and placeholder; a change to only the name or only the address skips these resource
        // reads.
        if ((dirtyFlags & 4L) != 0) {
            this.countryInput.setPlaceholderText(countryInput.getResources().getString(com.dravono.bnext.R.string.common_address_country_menu_spain));
            this.otherInfoInput.setHint(otherInfoInput.getResources().getString(com.dravono.bnext.R.string.component_edit_address_other_info_field));
            this.otherInfoInput.setPlaceholderText(otherInfoInput.getResources().getString(com.dravono.bnext.R.string.component_edit_address_other_info));
        }
        if ((dirtyFlags & 5L) != 0) {
            this.nameInput.setText(nameLocalFieldGet);
        }
    }

    private EditAddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes the slots in its own parameter order, for example slot 4 first and
        // slot 15, the continue button, third. The base-class field names used below depend on
        // this list, so it must match the base constructor.
        super(bindingComponent, root, 0
            , (BnextInput) bindings[4]
            , (BnextInput) bindings[6]
            , (BnextButtonView) bindings[15]
            , (BnextInput) bindings[7]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[10]
            , (BnextInput) bindings[1]
            , (BnextInput) bindings[3]
            , (BnextInput) bindings[8]
            , (BnextDropdown) bindings[13]
            , (NestedScrollView) bindings[9]
            , (BnextInput) bindings[2]
            , (LinearLayout) bindings[12]
            , (BnextDropdown) bindings[11]
            , (BnextInput) bindings[5]
            );
        // The tag is cleared on each bound input once the base class holds it.
        this.line4Input.setTag(null);
        this.cityInput.setTag(null);
        this.countryInput.setTag(null);
        this.nameInput.setTag(null);
        this.line3Input.setTag(null);
        this.otherInfoInput.setTag(null);
        this.line2Input.setTag(null);
        this.postalCodeInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 takes the address and id 86 the name, and any other id returns false. A value of
        // the wrong type throws ClassCastException at the cast.
        if (2 == variableId) {
            setAddress((PublicApiAddressData) variable);
            return true;
        }
        if (86 == variableId) {
            setName((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
