/*
 * Abstract binding for the contact_list layout that exposes its RecyclerView as recyclerView. The
 * static factories inflate or bind that layout through the default binding component and cast the
 * result to this type.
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
 * Base binding for layout contact_list: the views the binding holds.
 */
public abstract class ContactListBinding extends ViewDataBinding {

    /**
     * This binding gives the list no adapter, so items only show once the caller sets one.
     */
    public final RecyclerView recyclerView;

    protected ContactListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * attachToRoot picks whether the tree is added to root or only uses its layout params.
     */
    public static ContactListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contact_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContactListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.contact_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the tagged root of a contact_list layout.
     */
    public static ContactListBinding bind(View view) {
        return (ContactListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_list);
    }
}
