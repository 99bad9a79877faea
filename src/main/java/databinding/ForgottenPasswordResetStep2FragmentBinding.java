/*
 * Abstract data binding for the fragment_forgotten_password_reset_step2 layout, holding a toolbar,
 * a header text, a password input, a second text view and a button. Instances come from the static
 * methods: the inflate overloads inflate the layout by id, with or without a parent, and bind
 * wraps a view that is already inflated. Each delegates to ViewDataBinding with the default
 * binding component so that the concrete subclass is built.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_forgotten_password_reset_step2.
 */
public abstract class ForgottenPasswordResetStep2FragmentBinding extends ViewDataBinding {

    public final BnextFixedToolbar includeToolbar;
    public final TextView fragmentForgottenPasswordResetStep2ChangePasswordHeaderText;
    public final BnextInputPassword fragmentForgottenPasswordResetPassword;
    /**
     * Typed as TextView. It is filled from the view with id image_inprohibited, which sits in slot
     * 4 of the subclass table.
     */
    public final TextView imageINProhibited;
    public final BnextButton fragmentButton;

    /**
     * Stores the views as final public fields, so callers read them directly. _localFieldCount is
     * passed on to the base class; the subclass sets it to 0.
     */
    protected ForgottenPasswordResetStep2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar includeToolbar, TextView fragmentForgottenPasswordResetStep2ChangePasswordHeaderText, BnextInputPassword fragmentForgottenPasswordResetPassword, TextView imageINProhibited, BnextButton fragmentButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        this.fragmentForgottenPasswordResetStep2ChangePasswordHeaderText = fragmentForgottenPasswordResetStep2ChangePasswordHeaderText;
        this.fragmentForgottenPasswordResetPassword = fragmentForgottenPasswordResetPassword;
        this.imageINProhibited = imageINProhibited;
        this.fragmentButton = fragmentButton;
    }

    public static ForgottenPasswordResetStep2FragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgotten_password_reset_step2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ForgottenPasswordResetStep2FragmentBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_forgotten_password_reset_step2, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ForgottenPasswordResetStep2FragmentBinding bind(View view) {
        return (ForgottenPasswordResetStep2FragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_forgotten_password_reset_step2);
    }
}
