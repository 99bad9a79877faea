/*
 * Declares the views of the order-confirmation layout: a header, two subscription options, card,
 * promo and shipping item rows, a checkbox with its container and link, a discount label, a scroll
 * view and a button. It also holds two boolean variables. A subclass supplies the views through
 * the constructor and implements setCheckboxVisible. Static factories inflate
 * fragment_new_card_request_order_confirmation with the default binding component or bind a view
 * already inflated from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeItemView;
import com.dravono.bnext.ui.mcmigration.VelbeVioOrderConfirmationUpgradeSubscriptionView;

/**
 * Base binding for layout fragment_new_card_request_order_confirmation: the views the binding holds and its bound variables.
 */
public abstract class VelbeVioOrderConfirmationBindingBase extends ViewDataBinding {

    public final TextView annualDiscount;
    /**
     * One of two subscription option views, passed second in the constructor even though its name
     * says second. It pairs with firstSubscriptionView further down.
     */
    public final VelbeVioOrderConfirmationUpgradeSubscriptionView secondSubscriptionView;
    public final BnextButtonView button;
    /**
     * The card, promo and shipping rows share one item view type and differ only in the content a
     * caller sets.
     */
    public final VelbeVioOrderConfirmationUpgradeItemView cardItem;
    public final CheckBox checkbox;
    /**
     * Container around the checkbox and its link, so both can be handled through one parent.
     */
    public final LinearLayout checkboxContainer;
    public final TextView checkboxLink;
    public final VelbeVioOrderConfirmationUpgradeSubscriptionView firstSubscriptionView;
    public final VelbeVioOrderConfirmationUpgradeItemView promoItem;
    public final NestedScrollView scroll;
    public final VelbeVioOrderConfirmationUpgradeItemView shippingItem;
    public final TextView header;
    /**
     * Read by getCheckboxVisible and written by the subclass's setCheckboxVisible. It defaults to
     * false.
     */
    protected boolean checkboxVisible;
    /**
     * Protected so subclasses can use it. It stays false until a subclass assigns it.
     */
    protected boolean isPremium;

    /**
     * The views must be passed in this exact order to land in the matching fields.
     */
    protected VelbeVioOrderConfirmationBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView annualDiscount, VelbeVioOrderConfirmationUpgradeSubscriptionView secondSubscriptionView, BnextButtonView button, VelbeVioOrderConfirmationUpgradeItemView cardItem, CheckBox checkbox, LinearLayout checkboxContainer, TextView checkboxLink, VelbeVioOrderConfirmationUpgradeSubscriptionView firstSubscriptionView, VelbeVioOrderConfirmationUpgradeItemView promoItem, NestedScrollView scroll, VelbeVioOrderConfirmationUpgradeItemView shippingItem, TextView header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.annualDiscount = annualDiscount;
        this.secondSubscriptionView = secondSubscriptionView;
        this.button = button;
        this.cardItem = cardItem;
        this.checkbox = checkbox;
        this.checkboxContainer = checkboxContainer;
        this.checkboxLink = checkboxLink;
        this.firstSubscriptionView = firstSubscriptionView;
        this.promoItem = promoItem;
        this.scroll = scroll;
        this.shippingItem = shippingItem;
        this.header = header;
    }

    /**
     * Each subclass decides how the flag reaches the views and must store it in checkboxVisible
     * for the getter to report it.
     */
    public abstract void setCheckboxVisible(boolean checkboxVisible);

    /**
     * Returns only the stored field, so the value it reports depends on setCheckboxVisible having
     * stored it.
     */
    public boolean getCheckboxVisible() {
        return checkboxVisible;
    }

    /**
     * When attachToRoot is false, root supplies layout parameters only.
     */
    public static VelbeVioOrderConfirmationBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_order_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached, leaving the caller to place the returned root.
     */
    public static VelbeVioOrderConfirmationBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_card_request_order_confirmation, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view of this layout and casts the result to this base type.
     */
    public static VelbeVioOrderConfirmationBindingBase bind(View view) {
        return (VelbeVioOrderConfirmationBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_new_card_request_order_confirmation);
    }
}
