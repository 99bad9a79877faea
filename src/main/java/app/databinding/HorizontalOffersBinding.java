/*
 * Declares the binding for element_horizontal_loyalty_offer_list, which exposes a single
 * RecyclerView of offers. The inflate overloads create the layout, and bind wraps an existing
 * tree; all pass the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;

/**
 * Base binding for layout element_horizontal_loyalty_offer_list.
 */
public abstract class HorizontalOffersBinding extends ViewDataBinding {

    public final RecyclerView offerList;

    /**
     * Subclasses resolve the list view before calling this, so offerList is fixed for the
     * binding's life.
     */
    protected HorizontalOffersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView offerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerList = offerList;
    }

    /**
     * root supplies layout parameters, and attachToRoot chooses whether the view is added to root.
     */
    public static HorizontalOffersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_horizontal_loyalty_offer_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the view comes back detached.
     */
    public static HorizontalOffersBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_horizontal_loyalty_offer_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view inflated from element_horizontal_loyalty_offer_list, casting the result to this
     * type.
     */
    public static HorizontalOffersBinding bind(View view) {
        return (HorizontalOffersBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_horizontal_loyalty_offer_list);
    }
}
