/*
 * Declares the one view of the zalne_lor_selector_type_item layout reached by id, a dropdown named
 * selector, and the static ways to get the binding. inflate creates the tree and binding together,
 * while bind wraps a tree inflated already. Both use the library's default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextDropdown;

/**
 * Base binding for layout zalne_lor_selector_type_item: the views the binding holds.
 */
public abstract class ZalneLorSelectorTypeItemBinding extends ViewDataBinding {

    public final BnextDropdown selector;

    /**
     * selector is assigned once from the view the subclass located. _localFieldCount goes to the
     * library unchanged.
     */
    protected ZalneLorSelectorTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextDropdown selector) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selector = selector;
    }

    /**
     * When attachToRoot is false, root only lends layout parameters and the item is not added to
     * it.
     */
    public static ZalneLorSelectorTypeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.zalne_lor_selector_type_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ZalneLorSelectorTypeItemBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.zalne_lor_selector_type_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of a zalne_lor_selector_type_item layout for the cast to hold.
     */
    public static ZalneLorSelectorTypeItemBinding bind(View view) {
        return (ZalneLorSelectorTypeItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.zalne_lor_selector_type_item);
    }
}
