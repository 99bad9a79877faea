/*
 * Exposes the BnextListItem of the more_list_item layout as elementMoreListItem and offers the
 * same inflate and bind entry points as the other layout bindings, each through the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;

/**
 * Base binding for layout more_list_item: the views the binding holds.
 */
public abstract class MoreListItemBindingBase extends ViewDataBinding {

    public final BnextListItem elementMoreListItem;

    protected MoreListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextListItem elementMoreListItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elementMoreListItem = elementMoreListItem;
    }

    /**
     * Inflates more_list_item under root; with attachToRoot false, root still supplies the layout
     * params but the caller adds the view.
     */
    public static MoreListItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.more_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MoreListItemBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.more_list_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from more_list_item; the result is cast to this class.
     */
    public static MoreListItemBindingBase bind(View view) {
        return (MoreListItemBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.more_list_item);
    }
}
