/*
 * Wraps the element_loyalty_horizontal_affiliation_offer layout, whose one held view is a
 * BnextProductCard, so callers can reach the card directly. Static inflate and bind methods use
 * the default binding component, and a concrete subclass passes the card to the protected
 * constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextProductCard;

/**
 * Base binding for layout element_loyalty_horizontal_affiliation_offer: the views the binding holds.
 */
public abstract class ElementLoyaltyHorizontalAffiliationOfferBinding extends ViewDataBinding {

    public final BnextProductCard productCard;

    /**
     * The card is stored as passed and never replaced.
     */
    protected ElementLoyaltyHorizontalAffiliationOfferBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextProductCard productCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productCard = productCard;
    }

    /**
     * attachToRoot true adds the tree to root at once; false leaves adding it to the caller.
     */
    public static ElementLoyaltyHorizontalAffiliationOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_horizontal_affiliation_offer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ElementLoyaltyHorizontalAffiliationOfferBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_horizontal_affiliation_offer, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast, so pass only a view inflated from this layout.
     */
    public static ElementLoyaltyHorizontalAffiliationOfferBinding bind(View view) {
        return (ElementLoyaltyHorizontalAffiliationOfferBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_loyalty_horizontal_affiliation_offer);
    }
}
