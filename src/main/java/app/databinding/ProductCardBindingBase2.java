/*
 * Abstract binding for the product_card_binding_base2 layout, holding its single BnextProductCard.
 * The static inflate and bind factories all resolve that layout id through ViewDataBinding and the
 * default DataBindingComponent.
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
 * Base binding for layout product_card_binding_base2: the views the binding holds.
 */
public abstract class ProductCardBindingBase2 extends ViewDataBinding {

    /**
     * Assigned only by the constructor, so it points at the card of whichever inflated tree built
     * this binding.
     */
    public final BnextProductCard productCard;

    protected ProductCardBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, BnextProductCard productCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productCard = productCard;
    }

    public static ProductCardBindingBase2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_card_binding_base2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument inflate with a null parent and attachToRoot false, so the result
     * gets no parent-derived layout parameters.
     */
    public static ProductCardBindingBase2 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.product_card_binding_base2, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast expects the binder for product_card_binding_base2 to return this type for the given
     * root view.
     */
    public static ProductCardBindingBase2 bind(View view) {
        return (ProductCardBindingBase2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.product_card_binding_base2);
    }
}
