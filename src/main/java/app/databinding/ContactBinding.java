/*
 * Abstract binding for the element_contact layout that exposes its ContactView as contactView; the
 * static factories inflate or bind that layout with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.ContactView;

/**
 * Base binding for layout element_contact: the views the binding holds.
 */
public abstract class ContactBinding extends ViewDataBinding {

    /**
     * Final, and set by the constructor from the view that a concrete binding supplies.
     */
    public final ContactView contactView;

    protected ContactBinding(Object _bindingComponent, View _root, int _localFieldCount, ContactView contactView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactView = contactView;
    }

    /**
     * attachToRoot true adds the inflated view to root; false leaves adding it to the caller.
     */
    public static ContactBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_contact, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContactBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_contact, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of an element_contact layout inflated with binding tags.
     */
    public static ContactBinding bind(View view) {
        return (ContactBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_contact);
    }
}
