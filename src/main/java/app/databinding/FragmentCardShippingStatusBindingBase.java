/*
 * Gives typed access to the views of layout fragment_card_shipping_status: a button, an
 * address-preview card, header and subheader texts, an image, a progress indicator and a fixed
 * toolbar. Bindings come from the static inflate and bind methods, which hand the layout id and
 * the default component to the data binding library. The library's concrete subclass passes the
 * views it found to the protected constructor, and they stay in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.dataverification.DataVerificationCardView;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.feedback.BnextProgressIndicator;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_card_shipping_status: the views the binding holds.
 */
public abstract class FragmentCardShippingStatusBindingBase extends ViewDataBinding {

    public final BnextButton fragmentCardShippingStatusButton;
    /**
     * Typed as DataVerificationCardView, so that view's own methods can be called through this
     * field directly.
     */
    public final DataVerificationCardView fragmentCardShippingStatusConfirmAddressPreview;
    /**
     * Shares the TextView type with the subheader field, so the two are told apart only by
     * constructor position.
     */
    public final TextView fragmentCardShippingStatusHeader;
    public final ImageView fragmentCardShippingStatusImage;
    public final TextView fragmentCardShippingStatusSubheader;
    /**
     * The progress indicator is held only as a reference; showing or hiding it is up to the
     * caller.
     */
    public final BnextProgressIndicator progressIndicator;
    public final BnextFixedToolbar toolbar;

    /**
     * The header and subheader TextViews are passed by position. Swapping them compiles but fills
     * each field with the other view, so the subclass must follow this order. The remaining
     * arguments each have a distinct type.
     */
    protected FragmentCardShippingStatusBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextButton fragmentCardShippingStatusButton, DataVerificationCardView fragmentCardShippingStatusConfirmAddressPreview, TextView fragmentCardShippingStatusHeader, ImageView fragmentCardShippingStatusImage, TextView fragmentCardShippingStatusSubheader, BnextProgressIndicator progressIndicator, BnextFixedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentCardShippingStatusButton = fragmentCardShippingStatusButton;
        this.fragmentCardShippingStatusConfirmAddressPreview = fragmentCardShippingStatusConfirmAddressPreview;
        this.fragmentCardShippingStatusHeader = fragmentCardShippingStatusHeader;
        this.fragmentCardShippingStatusImage = fragmentCardShippingStatusImage;
        this.fragmentCardShippingStatusSubheader = fragmentCardShippingStatusSubheader;
        this.progressIndicator = progressIndicator;
        this.toolbar = toolbar;
    }

    /**
     * attachToRoot true places the inflated view under root; false only applies root's layout
     * parameters.
     */
    public static FragmentCardShippingStatusBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_shipping_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the caller must add the view to a hierarchy before it shows.
     */
    public static FragmentCardShippingStatusBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_shipping_status, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCardShippingStatusBindingBase bind(View view) {
        // The cast holds only for views inflated from fragment_card_shipping_status.
        return (FragmentCardShippingStatusBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_card_shipping_status);
    }
}
