/*
 * Gives typed access to the single fragment container of layout
 * fragment_card_shipping_status_edit_address. The static inflate and bind methods pass the layout
 * id and the default component to the data binding library. The library builds the concrete
 * subclass, which passes the container view to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_card_shipping_status_edit_address: the views the binding holds.
 */
public abstract class FragmentCardShippingStatusEditAddressBindingBase extends ViewDataBinding {

    /**
     * Only the container view is held here; which fragment it shows is decided outside this class.
     */
    public final FragmentContainerView fragmentCardShippingStatusV3EditAddressScreen;

    /**
     * Takes the container after the three base arguments, in the position the generated subclass
     * uses.
     */
    protected FragmentCardShippingStatusEditAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView fragmentCardShippingStatusV3EditAddressScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentCardShippingStatusV3EditAddressScreen = fragmentCardShippingStatusV3EditAddressScreen;
    }

    /**
     * attachToRoot true adds the view to root; false uses root only for layout parameters.
     */
    public static FragmentCardShippingStatusEditAddressBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_shipping_status_edit_address, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a detached view tree that the caller must add to a parent.
     */
    public static FragmentCardShippingStatusEditAddressBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_shipping_status_edit_address, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCardShippingStatusEditAddressBindingBase bind(View view) {
        // Valid only for a view inflated from fragment_card_shipping_status_edit_address.
        return (FragmentCardShippingStatusEditAddressBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_card_shipping_status_edit_address);
    }
}
