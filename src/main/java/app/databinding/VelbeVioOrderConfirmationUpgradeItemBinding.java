/*
 * Declares the image, title, description and amount views of one upgrade-item row as final fields
 * set once by the constructor. Offers static factories that inflate
 * component_new_card_request_order_confirmation_upgrade_item with the default binding component or
 * bind a view already inflated from it.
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
 * Base binding for layout component_new_card_request_order_confirmation_upgrade_item.
 */
public abstract class VelbeVioOrderConfirmationUpgradeItemBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final TextView amount;

    /**
     * The views must arrive in this order (image, title, description, amount) to fill the right
     * fields.
     */
    protected VelbeVioOrderConfirmationUpgradeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title, TextView description, TextView amount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.description = description;
        this.amount = amount;
    }

    /**
     * Adds the inflated row to root only when attachToRoot is true.
     */
    public static VelbeVioOrderConfirmationUpgradeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_card_request_order_confirmation_upgrade_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the caller must add the row to a hierarchy.
     */
    public static VelbeVioOrderConfirmationUpgradeItemBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_card_request_order_confirmation_upgrade_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing row view instead of inflating one and casts the binding to this type.
     */
    public static VelbeVioOrderConfirmationUpgradeItemBinding bind(View view) {
        return (VelbeVioOrderConfirmationUpgradeItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_new_card_request_order_confirmation_upgrade_item);
    }
}
