/*
 * Abstract data binding for fragment_crypto_transfer_is_user_registered. It exposes no view
 * fields, only the root through the base class. The two inflate overloads inflate the layout by
 * id, with or without a parent, and bind attaches to a view that is already inflated; each
 * delegates to ViewDataBinding with the default binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_crypto_transfer_is_user_registered.
 */
public abstract class FragmentCryptoTransferIsUserRegisteredBinding extends ViewDataBinding {

    protected FragmentCryptoTransferIsUserRegisteredBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; otherwise root only
     * supplies layout parameters.
     */
    public static FragmentCryptoTransferIsUserRegisteredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_is_user_registered, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCryptoTransferIsUserRegisteredBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_crypto_transfer_is_user_registered, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCryptoTransferIsUserRegisteredBinding bind(View view) {
        return (FragmentCryptoTransferIsUserRegisteredBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crypto_transfer_is_user_registered);
    }
}
