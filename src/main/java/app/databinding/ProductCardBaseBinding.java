/*
 * Wraps the single BnextProductCard of the product_card_base layout in a typed field set by a
 * subclass constructor. Three static factories inflate or bind that layout through the library's
 * default component.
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
 * Base binding for layout product_card_base: the views the binding holds.
 */
public abstract class ProductCardBaseBinding extends ViewDataBinding {

    public final BnextProductCard productCard;

    protected ProductCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextProductCard productCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productCard = productCard;
    }

    public static ProductCardBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_card_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCardBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_card_base, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCardBaseBinding bind(View view) {
        // The cast fails if the binding returned for the view is of another type.
        return (ProductCardBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_card_base);
    }
}
