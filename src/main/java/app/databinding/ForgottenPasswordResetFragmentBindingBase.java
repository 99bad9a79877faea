package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout forgotten_password_reset_fragment: the views the binding holds.
 */
public abstract class ForgottenPasswordResetFragmentBindingBase extends ViewDataBinding {

    public final BnextCollapsableToolbar bnextToolbar;
    public final BnextButton fragmentForgottenPasswordResetButton;
    public final BnextInputPassword fragmentForgottenPasswordResetPassword;
    public final BnextButton fragmentForgottenPasswordResetShowHide;
    public final TextView fragmentForgottenPasswordResetSubtitle;

    protected ForgottenPasswordResetFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar bnextToolbar, BnextButton fragmentForgottenPasswordResetButton, BnextInputPassword fragmentForgottenPasswordResetPassword, BnextButton fragmentForgottenPasswordResetShowHide, TextView fragmentForgottenPasswordResetSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentForgottenPasswordResetButton = fragmentForgottenPasswordResetButton;
        this.fragmentForgottenPasswordResetPassword = fragmentForgottenPasswordResetPassword;
        this.fragmentForgottenPasswordResetShowHide = fragmentForgottenPasswordResetShowHide;
        this.fragmentForgottenPasswordResetSubtitle = fragmentForgottenPasswordResetSubtitle;
    }

    public static ForgottenPasswordResetFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.forgotten_password_reset_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForgottenPasswordResetFragmentBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.forgotten_password_reset_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ForgottenPasswordResetFragmentBindingBase bind(View view) {
        return (ForgottenPasswordResetFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.forgotten_password_reset_fragment);
    }
}
