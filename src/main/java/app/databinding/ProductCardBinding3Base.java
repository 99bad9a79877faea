/*
 * Holds the single BnextProductCard of product_card_binding3 in a field set by a subclass
 * constructor. Static factories inflate or bind this layout through the library's default
 * component.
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
 * Base binding for layout product_card_binding3: the views the binding holds.
 */
public abstract class ProductCardBinding3Base extends ViewDataBinding {

    public final BnextProductCard productCard;

    protected ProductCardBinding3Base(Object _bindingComponent, View _root, int _localFieldCount, BnextProductCard productCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productCard = productCard;
    }

    /**
     * The ViewGroup parameter shares the name productCard with the field, but it is the optional
     * parent container, not the card view.
     */
    public static ProductCardBinding3Base inflate(LayoutInflater inflater, ViewGroup productCard, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_card_binding3, productCard, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCardBinding3Base inflate(LayoutInflater inflater) {
        // Null parent and false attach give a detached root that the caller must add to a
        // hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_card_binding3, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ProductCardBinding3Base bind(View view) {
        // Resolves the binding for a view inflated from product_card_binding3. The cast fails if
        // that binding is of another type.
        return (ProductCardBinding3Base) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_card_binding3);
    }
}
