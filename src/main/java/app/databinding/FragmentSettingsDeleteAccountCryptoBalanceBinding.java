/*
 * Holds the docked continueButton and fixed toolbar of
 * fragment_settings_delete_account_crypto_balance as public final fields. The static factories
 * inflate that layout, or wrap a view already inflated from it, using DataBindingUtil's default
 * component, and each returns this abstract type. Once it is built, callers read both views from
 * the binding without any lookups of their own.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_settings_delete_account_crypto_balance: the views the binding holds.
 */
public abstract class FragmentSettingsDeleteAccountCryptoBalanceBinding extends ViewDataBinding {

    public final BnextButtonDocked continueButton;
    public final BnextFixedToolbar toolbar;

    /**
     * continueButton comes before toolbar here, and the subclass must pass the views in that
     * order.
     */
    protected FragmentSettingsDeleteAccountCryptoBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextButtonDocked continueButton, BnextFixedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.toolbar = toolbar;
    }

    /**
     * With attachToRoot false, root only shapes the layout parameters of the new tree.
     */
    public static FragmentSettingsDeleteAccountCryptoBalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_crypto_balance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tree has no parent until the caller attaches it.
     */
    public static FragmentSettingsDeleteAccountCryptoBalanceBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_crypto_balance, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Works only on a view inflated from this layout, since the layout id picks the class behind
     * the cast.
     */
    public static FragmentSettingsDeleteAccountCryptoBalanceBinding bind(View view) {
        return (FragmentSettingsDeleteAccountCryptoBalanceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_delete_account_crypto_balance);
    }
}
