/*
 * Declares the eight views of component_descuenta_header and eight bound values: title,
 * description, two image strings, discount type and amount, and two booleans for the discount-to
 * text and the premium badge. Each value has a public getter reading a protected field and an
 * abstract setter. DescuentaHeaderBinding2Impl implements the setters, which store the value, mark
 * it dirty and later copy it into the matching view. The static methods inflate or bind the layout
 * with the default binding component.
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
 * Base binding for layout component_descuenta_header.
 */
public abstract class DescuentaHeaderBinding2 extends ViewDataBinding {

    public final ImageView headerImage;
    public final ImageView productImage;
    public final ImageView premiumBadge;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView discountToText;
    public final TextView discountAmountText;
    public final TextView discountTypeText;
    /**
     * Written only by the subclass setters and returned directly by the getters, so a getter
     * reflects the last set value even before the views are rebound.
     */
    protected String mTitle;
    protected String mDescription;
    protected String mImageProduct;
    protected String mImageHeader;
    protected String mDiscountType;
    /**
     * Drives visibility rather than text: true shows discountToText, and false hides it with GONE.
     */
    protected boolean mDiscountTo;
    protected String mDiscountAmount;
    protected boolean mShowPremium;

    protected DescuentaHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView headerImage, ImageView productImage, ImageView premiumBadge, TextView titleText, TextView descriptionText, TextView discountToText, TextView discountAmountText, TextView discountTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.productImage = productImage;
        this.premiumBadge = premiumBadge;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.discountToText = discountToText;
        this.discountAmountText = discountAmountText;
        this.discountTypeText = discountTypeText;
    }

    /**
     * Implementations must store the value in mTitle so that getTitle returns it, then schedule a
     * rebind.
     */
    public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

    public abstract void setDescription(String description);

    public String getDescription() {
        return mDescription;
    }

    public abstract void setImageProduct(String imageProduct);

    public String getImageProduct() {
        return mImageProduct;
    }

    public abstract void setImageHeader(String imageHeader);

    public String getImageHeader() {
        return mImageHeader;
    }

    public abstract void setDiscountType(String discountType);

    public String getDiscountType() {
        return mDiscountType;
    }

    /**
     * Takes a primitive, so setVariable must unbox a Boolean before calling it.
     */
    public abstract void setDiscountTo(boolean discountTo);

    public boolean getDiscountTo() {
        return mDiscountTo;
    }

    public abstract void setDiscountAmount(String discountAmount);

    public String getDiscountAmount() {
        return mDiscountAmount;
    }

    public abstract void setShowPremium(boolean showPremium);

    public boolean getShowPremium() {
        return mShowPremium;
    }

    /**
     * inflateInternal returns the concrete binding for the layout, typed here as this base class.
     */
    public static DescuentaHeaderBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_descuenta_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DescuentaHeaderBinding2 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_descuenta_header, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DescuentaHeaderBinding2 bind(View view) {
        return (DescuentaHeaderBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_descuenta_header);
    }
}
