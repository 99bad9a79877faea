package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_settings_delete_account_confirm: the views the binding holds.
 */
public abstract class FragmentSettingsDeleteAccountConfirmBinding extends ViewDataBinding {

    public final BnextFixedToolbar bnextToolbar;
    public final BnextButton fragmentSettingsDeleteAccountConfirmCancelButton;
    public final BnextButton fragmentSettingsDeleteAccountConfirmContinueButton;

    protected FragmentSettingsDeleteAccountConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar bnextToolbar, BnextButton fragmentSettingsDeleteAccountConfirmCancelButton, BnextButton fragmentSettingsDeleteAccountConfirmContinueButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentSettingsDeleteAccountConfirmCancelButton = fragmentSettingsDeleteAccountConfirmCancelButton;
        this.fragmentSettingsDeleteAccountConfirmContinueButton = fragmentSettingsDeleteAccountConfirmContinueButton;
    }

    public static FragmentSettingsDeleteAccountConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsDeleteAccountConfirmBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_confirm, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentSettingsDeleteAccountConfirmBinding bind(View view) {
        return (FragmentSettingsDeleteAccountConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_delete_account_confirm);
    }
}
