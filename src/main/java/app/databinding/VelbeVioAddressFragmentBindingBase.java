/*
 * Declares the views of the address step: a collapsable toolbar, an address button, a container
 * with an address list item, a title, a description and an edit text view. All are final fields
 * set once by the constructor. Static factories either inflate velbe_vio_address_fragment with the
 * default binding component or bind a view already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout velbe_vio_address_fragment: the views the binding holds.
 */
public abstract class VelbeVioAddressFragmentBindingBase extends ViewDataBinding {

    public final BnextCollapsableToolbar bnextToolbar;
    /**
     * The primary address action button, distinct from the edit control declared below.
     */
    public final BnextButton fragmentNewCardRequestV2AddressAddressButton;
    /**
     * Container that holds the address list item, so the item can be handled through this parent.
     */
    public final LinearLayout fragmentNewCardRequestV2AddressAddressDataContainer;
    public final BnextListItem fragmentNewCardRequestV2AddressAddressDataItem;
    public final TextView fragmentNewCardRequestV2AddressAddressTitle;
    public final TextView fragmentNewCardRequestV2AddressDescription;
    /**
     * The edit control is a TextView, not a BnextButton, so button-specific styling does not apply
     * to it.
     */
    public final TextView fragmentNewCardRequestV2AddressEditButton;

    /**
     * The view arguments are accepted in the same order as the fields they fill, so a subclass
     * must pass its mapped views in exactly this order.
     */
    protected VelbeVioAddressFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar bnextToolbar, BnextButton fragmentNewCardRequestV2AddressAddressButton, LinearLayout fragmentNewCardRequestV2AddressAddressDataContainer, BnextListItem fragmentNewCardRequestV2AddressAddressDataItem, TextView fragmentNewCardRequestV2AddressAddressTitle, TextView fragmentNewCardRequestV2AddressDescription, TextView fragmentNewCardRequestV2AddressEditButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentNewCardRequestV2AddressAddressButton = fragmentNewCardRequestV2AddressAddressButton;
        this.fragmentNewCardRequestV2AddressAddressDataContainer = fragmentNewCardRequestV2AddressAddressDataContainer;
        this.fragmentNewCardRequestV2AddressAddressDataItem = fragmentNewCardRequestV2AddressAddressDataItem;
        this.fragmentNewCardRequestV2AddressAddressTitle = fragmentNewCardRequestV2AddressAddressTitle;
        this.fragmentNewCardRequestV2AddressDescription = fragmentNewCardRequestV2AddressDescription;
        this.fragmentNewCardRequestV2AddressEditButton = fragmentNewCardRequestV2AddressEditButton;
    }

    /**
     * When attachToRoot is false, root supplies layout parameters only and the view stays
     * detached.
     */
    public static VelbeVioAddressFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.velbe_vio_address_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must insert the returned root view.
     */
    public static VelbeVioAddressFragmentBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.velbe_vio_address_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses a view already inflated from this layout and casts the binding to this base type.
     */
    public static VelbeVioAddressFragmentBindingBase bind(View view) {
        return (VelbeVioAddressFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.velbe_vio_address_fragment);
    }
}
