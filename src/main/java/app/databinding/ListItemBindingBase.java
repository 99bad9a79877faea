/*
 * Exposes the one BnextListItem of the component_bnext_list_item layout and provides the usual
 * inflate and bind entry points, all resolved through the default binding component.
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
 * Base binding for layout component_bnext_list_item: the views the binding holds.
 */
public abstract class ListItemBindingBase extends ViewDataBinding {

    public final BnextListItem listItem;

    /**
     * Only stores the list item view; the binding component, root view and observed-field count
     * pass through to ViewDataBinding.
     */
    protected ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextListItem listItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listItem = listItem;
    }

    public static ListItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_list_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects the root of a view tree inflated from component_bnext_list_item; the returned
     * binding is cast to this class.
     */
    public static ListItemBindingBase bind(View view) {
        return (ListItemBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_bnext_list_item);
    }
}
