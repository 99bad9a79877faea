/*
 * Declares the binding for the fragment_zalne_lor_bnext_contacts layout, whose two public fields
 * are child bindings of included layouts rather than plain views. The inflate overloads create the
 * view tree, and bind attaches to an existing tree; both use the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_zalne_lor_bnext_contacts.
 */
public abstract class FragmentZalneLorBnextContactsBinding extends ViewDataBinding {

    /**
     * A nested binding for the included image_text layout; it has its own views and pending state.
     */
    public final ImageTextBinding headerBar;
    /**
     * A nested binding for the included contact_list layout, despite the field name.
     */
    public final ContactListBinding searchBar;

    /**
     * Subclasses build both child bindings before calling this, so the fields are never
     * reassigned.
     */
    protected FragmentZalneLorBnextContactsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageTextBinding headerBar, ContactListBinding searchBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBar = headerBar;
        this.searchBar = searchBar;
    }

    /**
     * root gives layout parameters; attachToRoot controls whether the result is added to root.
     */
    public static FragmentZalneLorBnextContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zalne_lor_bnext_contacts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentZalneLorBnextContactsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_zalne_lor_bnext_contacts, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view inflated from fragment_zalne_lor_bnext_contacts and casts to this type.
     */
    public static FragmentZalneLorBnextContactsBinding bind(View view) {
        return (FragmentZalneLorBnextContactsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_zalne_lor_bnext_contacts);
    }
}
