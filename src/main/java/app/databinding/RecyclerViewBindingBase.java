/*
 * Abstract binding for the element_vertical_loyalty_offer_list layout that holds its RecyclerView
 * as offerList. The inflate and bind factories all pass that layout id and the default
 * DataBindingComponent to ViewDataBinding.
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
 * Base binding for layout element_vertical_loyalty_offer_list: the views the binding holds.
 */
public abstract class RecyclerViewBindingBase extends ViewDataBinding {

    /**
     * Assigned once by the constructor; nothing in this class sets an adapter or layout manager on
     * it.
     */
    public final RecyclerView offerList;

    protected RecyclerViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView offerList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.offerList = offerList;
    }

    /**
     * With attachToRoot true the new view becomes a child of root; otherwise root only shapes its
     * layout parameters.
     */
    public static RecyclerViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_vertical_loyalty_offer_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerViewBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_vertical_loyalty_offer_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static RecyclerViewBindingBase bind(View view) {
        // The cast assumes the binder for this layout id returns this type for the given root
        // view.
        return (RecyclerViewBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_vertical_loyalty_offer_list);
    }
}
