/*
 * Holds seven final view references for the shipping_status_card layout (two images, three text
 * views, an action button and a container). Alongside them are seven protected state fields for
 * loading, status image, full name, date, description, and the button's title and visibility. This
 * class declares no accessors for that state, so only subclasses and code in the same package can
 * reach it. Instances come from the inflate overloads, which build the card from the layout
 * resource, or from bind on an existing tree.
 */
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

    public final ImageView actionIcon;
    public final ImageView statusImage;
    public final TextView dateText;
    public final BnextButtonView actionButton;
    public final TextView descriptionText;
    public final TextView fullNameText;
    public final LinearLayout container;
    /**
     * Nothing here assigns these fields, so they hold Java defaults until a subclass writes them:
     * the booleans are false, statusImageResource is 0, and the strings are null.
     */
    protected boolean loading;
    /**
     * Its default of 0 is not a valid Android resource id.
     */
    protected int statusImageResource;
    protected String fullName;
    protected String date;
    protected String buttonTitle;
    protected String description;
    protected boolean buttonVisible;

    protected ShippingStatusCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView actionIcon, ImageView statusImage, TextView dateText, BnextButtonView actionButton, TextView descriptionText, TextView fullNameText, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionIcon = actionIcon;
        this.statusImage = statusImage;
        this.dateText = dateText;
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
        this.fullNameText = fullNameText;
        this.container = container;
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
