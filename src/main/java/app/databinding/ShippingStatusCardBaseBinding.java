package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;

/**
 * Base binding for layout shipping_status_card: the views the binding holds.
 */
public abstract class ShippingStatusCardBaseBinding extends ViewDataBinding {

    public final ImageView actionButton;
    public final ImageView actionIcon;
    public final TextView fullNameText;
    public final BnextButtonView dateText;
    public final TextView descriptionText;
    public final TextView statusImage;
    public final LinearLayout statusImageResource;

    protected ShippingStatusCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionButton, ImageView actionIcon, TextView fullNameText, BnextButtonView dateText, TextView descriptionText, TextView statusImage, LinearLayout statusImageResource) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
        this.fullNameText = fullNameText;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.statusImage = statusImage;
        this.statusImageResource = statusImageResource;
    }

    public static ShippingStatusCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.shipping_status_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShippingStatusCardBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.shipping_status_card, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ShippingStatusCardBaseBinding bind(View view) {
        return (ShippingStatusCardBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shipping_status_card);
    }
}
