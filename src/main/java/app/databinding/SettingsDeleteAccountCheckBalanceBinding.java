/*
 * Abstract binding for fragment_settings_delete_account_check_balance that exposes no view fields.
 * It only supplies static factories that inflate the layout or bind an existing root through
 * ViewDataBinding with the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_settings_delete_account_check_balance.
 */
public abstract class SettingsDeleteAccountCheckBalanceBinding extends ViewDataBinding {

    /**
     * There are no view parameters, so a subclass reaches the layout's views only through the root
     * View passed here.
     */
    protected SettingsDeleteAccountCheckBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SettingsDeleteAccountCheckBalanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_check_balance, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsDeleteAccountCheckBalanceBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_check_balance, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsDeleteAccountCheckBalanceBinding bind(View view) {
        // The cast assumes the binder for this layout id returns this type for the given root
        // view.
        return (SettingsDeleteAccountCheckBalanceBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_delete_account_check_balance);
    }
}
