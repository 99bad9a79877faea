/*
 * Wraps the component_new_card_request_shipping_method layout, exposing its single
 * CardShippingMethodView as a final field. The inflate overloads create the view tree from the
 * layout resource, the first optionally attaching it to a parent, and bind adopts a tree inflated
 * elsewhere. Each factory hands DataBindingUtil's default binding component to the library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.CardShippingMethodView;

/**
 * Base binding for layout component_new_card_request_shipping_method: the views the binding holds.
 */
public abstract class ShippingMethodBindingBase extends ViewDataBinding {

    public final CardShippingMethodView componentNewCardRequestShippingMethodContainer;

    protected ShippingMethodBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardShippingMethodView componentNewCardRequestShippingMethodContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.componentNewCardRequestShippingMethodContainer = componentNewCardRequestShippingMethodContainer;
    }

    /**
     * When attachToRoot is true, the inflated root is added to root. When it is false, root only
     * supplies layout parameters and may be null.
     */
    public static ShippingMethodBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_card_request_shipping_method, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ShippingMethodBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_new_card_request_shipping_method, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ShippingMethodBindingBase bind(View view) {
        return (ShippingMethodBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_new_card_request_shipping_method);
    }
}
