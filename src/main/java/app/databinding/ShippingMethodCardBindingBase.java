/*
 * Binds the component_card_shipping_method layout: seven final view references (a radio button, a
 * container and five text views) plus seven bound variables for title, subtitle, original price,
 * promotion text and three visibility switches. Each variable is written through an abstract
 * setter that a concrete subclass implements. It is read back through a plain getter that returns
 * the protected field. Instances come from the inflate overloads, which build the tree from the
 * layout resource, or from bind, which adopts an existing tree.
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
import com.dravono.bnext.ui_toolkit.control.BnextRadioButton;

/**
 * Base binding for layout component_card_shipping_method: the views the binding holds and its bound variables.
 */
public abstract class ShippingMethodCardBindingBase extends ViewDataBinding {

    public final BnextRadioButton check;
    public final LinearLayout containerLayout;
    public final TextView textView5;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView originalPriceView;
    public final TextView promotionView;
    /**
     * The three Boolean switches are boxed, so each can be null as well as true or false. They
     * stay null until something assigns them.
     */
    protected Boolean showContainer;
    /**
     * The text variables also start null, and this class assigns none of them itself.
     */
    protected String subtitle;
    protected String promotionText;
    protected Boolean showPromotion;
    protected String originalPrice;
    protected Boolean showOriginalPrice;
    protected String title;

    protected ShippingMethodCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextRadioButton check, LinearLayout containerLayout, TextView textView5, TextView subtitleView, TextView titleView, TextView originalPriceView, TextView promotionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.containerLayout = containerLayout;
        this.textView5 = textView5;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.originalPriceView = originalPriceView;
        this.promotionView = promotionView;
    }

    public abstract void setShowContainer(Boolean showContainer);

    /**
     * Returns whatever was last stored in the field, or null before any assignment. Unboxing that
     * null, as in if (getShowContainer()), throws NullPointerException.
     */
    public Boolean getShowContainer() {
        return showContainer;
    }

    public abstract void setSubtitle(String subtitle);

    public String getSubtitle() {
        return subtitle;
    }

    public abstract void setPromotionText(String promotionText);

    public String getPromotionText() {
        return promotionText;
    }

    public abstract void setShowPromotion(Boolean showPromotion);

    public Boolean getShowPromotion() {
        return showPromotion;
    }

    public abstract void setOriginalPrice(String originalPrice);

    public String getOriginalPrice() {
        return originalPrice;
    }

    public abstract void setShowOriginalPrice(Boolean showOriginalPrice);

    public Boolean getShowOriginalPrice() {
        return showOriginalPrice;
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public static ShippingMethodCardBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_card_shipping_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShippingMethodCardBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_card_shipping_method, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the result to this base type. The view must be the root of a
     * component_card_shipping_method tree.
     */
    public static ShippingMethodCardBindingBase bind(View view) {
        return (ShippingMethodCardBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_card_shipping_method);
    }
}
