/*
 * Abstract binding for the business_data_fragment layout that exposes three dropdowns, two
 * checkboxes, a docked button bar, a nested scroll view and a collapsable toolbar. A concrete
 * subclass supplies those views to the protected constructor, which stores each in a final field.
 * The static factories inflate or bind the layout through ViewDataBinding with the default
 * component and return that subclass typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout business_data_fragment: the views the binding holds.
 */
public abstract class BusinessDataFragmentBindingBase extends ViewDataBinding {

    public final BnextDropdown businessSectorDropdown;
    public final BnextButtonDocked actionButtons;
    public final NestedScrollView nestedScrollView;
    public final BnextDropdown objectiveClientDropdown;
    public final BnextCheckbox privacyCheckbox;
    public final BnextDropdown sourceOfFundsDropdown;
    public final BnextCheckbox tcsCheckbox;
    public final BnextCollapsableToolbar toolbar;

    /**
     * Views arrive in a fixed order. Three of them share the BnextDropdown type and two share
     * BnextCheckbox, so a subclass that swaps those arguments still compiles but wires the wrong
     * view to each field.
     */
    protected BusinessDataFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextDropdown businessSectorDropdown, BnextButtonDocked actionButtons, NestedScrollView nestedScrollView, BnextDropdown objectiveClientDropdown, BnextCheckbox privacyCheckbox, BnextDropdown sourceOfFundsDropdown, BnextCheckbox tcsCheckbox, BnextCollapsableToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.businessSectorDropdown = businessSectorDropdown;
        this.actionButtons = actionButtons;
        this.nestedScrollView = nestedScrollView;
        this.objectiveClientDropdown = objectiveClientDropdown;
        this.privacyCheckbox = privacyCheckbox;
        this.sourceOfFundsDropdown = sourceOfFundsDropdown;
        this.tcsCheckbox = tcsCheckbox;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false the root is only used for layout parameters; with true the inflated
     * layout is added to it.
     */
    public static BusinessDataFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.business_data_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BusinessDataFragmentBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.business_data_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BusinessDataFragmentBindingBase bind(View view) {
        return (BusinessDataFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_data_fragment);
    }
}
