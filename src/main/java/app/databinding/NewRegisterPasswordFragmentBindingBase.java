package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout new_register_password_fragment: the views the binding holds.
 */
public abstract class NewRegisterPasswordFragmentBindingBase extends ViewDataBinding {

    public final BnextCollapsableToolbar bnextToolbar;
    public final BnextButton fragmentNewRegisterPasswordButton;
    public final BnextInputPassword fragmentNewRegisterPasswordComponent;

    protected NewRegisterPasswordFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar bnextToolbar, BnextButton fragmentNewRegisterPasswordButton, BnextInputPassword fragmentNewRegisterPasswordComponent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentNewRegisterPasswordButton = fragmentNewRegisterPasswordButton;
        this.fragmentNewRegisterPasswordComponent = fragmentNewRegisterPasswordComponent;
    }

    public static NewRegisterPasswordFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_register_password_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewRegisterPasswordFragmentBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_register_password_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NewRegisterPasswordFragmentBindingBase bind(View view) {
        return (NewRegisterPasswordFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_register_password_fragment);
    }
}
