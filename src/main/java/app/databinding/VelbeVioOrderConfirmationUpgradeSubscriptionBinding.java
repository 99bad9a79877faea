/*
 * Declares the radio image, title, period, price and discount views of one subscription option as
 * final fields set once by the constructor. Static factories inflate
 * component_new_card_request_order_confirmation_upgrade_subscription with the default binding
 * component or bind a view already inflated from it.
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

/**
 * Base binding for layout component_new_card_request_order_confirmation_upgrade_subscription.
 */
public abstract class VelbeVioOrderConfirmationUpgradeSubscriptionBinding extends ViewDataBinding {

    /**
     * An ImageView, so the selected state is shown by the image a caller sets, not by a radio
     * widget.
     */
    public final ImageView radio;
    public final TextView title;
    public final TextView period;
    public final TextView price;
    public final TextView discount;

    /**
     * The views must be passed in this order, radio first and discount last, to fill the matching
     * fields.
     */
    protected VelbeVioOrderConfirmationUpgradeSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView radio, TextView title, TextView period, TextView price, TextView discount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radio = radio;
        this.title = title;
        this.period = period;
        this.price = price;
        this.discount = discount;
    }

    /**
     * The option view is added to root only when attachToRoot is true.
     */
    public static VelbeVioOrderConfirmationUpgradeSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_card_request_order_confirmation_upgrade_subscription, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root.
     */
    public static VelbeVioOrderConfirmationUpgradeSubscriptionBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_card_request_order_confirmation_upgrade_subscription, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing option view instead of inflating one and casts the binding to this type.
     */
    public static VelbeVioOrderConfirmationUpgradeSubscriptionBinding bind(View view) {
        return (VelbeVioOrderConfirmationUpgradeSubscriptionBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_new_card_request_order_confirmation_upgrade_subscription);
    }
}
