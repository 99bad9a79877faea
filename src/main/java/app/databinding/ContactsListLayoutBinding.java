package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_crypto_transfer_show_all_clabe_contacts: the views the binding holds.
 */
public abstract class ContactsListLayoutBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    public final RecyclerView recyclerView;

    protected ContactsListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public static ContactsListLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_show_all_clabe_contacts, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContactsListLayoutBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_show_all_clabe_contacts, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ContactsListLayoutBinding bind(View view) {
        return (ContactsListLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crypto_transfer_show_all_clabe_contacts);
    }
}
