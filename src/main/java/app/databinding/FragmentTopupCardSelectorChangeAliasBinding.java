/*
 * Gives typed access to aliasInput, the single input view of
 * fragment_topup_card_selector_change_alias. The static methods inflate that layout or bind a view
 * already inflated from it, using DataBindingUtil's default component, and return this abstract
 * type so callers never depend on the concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInput;

/**
 * Base binding for layout fragment_topup_card_selector_change_alias: the views the binding holds.
 */
public abstract class FragmentTopupCardSelectorChangeAliasBinding extends ViewDataBinding {

    public final BnextInput aliasInput;

    /**
     * Stores the one input view in a final field, so the binding always refers to the same
     * instance.
     */
    protected FragmentTopupCardSelectorChangeAliasBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextInput aliasInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aliasInput = aliasInput;
    }

    /**
     * root supplies layout parameters; the tree is added to root only when attachToRoot is true.
     */
    public static FragmentTopupCardSelectorChangeAliasBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topup_card_selector_change_alias, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated detached, so the caller must place the root view.
     */
    public static FragmentTopupCardSelectorChangeAliasBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_topup_card_selector_change_alias, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view from this layout, because the layout id picks the binding class.
     */
    public static FragmentTopupCardSelectorChangeAliasBinding bind(View view) {
        return (FragmentTopupCardSelectorChangeAliasBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_topup_card_selector_change_alias);
    }
}
