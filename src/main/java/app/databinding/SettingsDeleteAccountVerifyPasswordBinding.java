/*
 * Abstract binding base for a password-check screen with a fixed toolbar, a password input, a
 * numeric pad and a layout guideline. The three-argument inflate adds the default binding
 * component and calls the four-argument overload. That overload inflates the delete-account
 * password layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInputPassword;
import com.dravono.bnext.ui_toolkit.input.BnextPasswordNumpad;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

public abstract class SettingsDeleteAccountVerifyPasswordBinding extends ViewDataBinding {
    public final BnextFixedToolbar toolbar;
    public final BnextInputPassword passwordInput;
    public final Guideline guideline;
    public final BnextPasswordNumpad numpad;

    /**
     * All four fields are final and are set once here from views that the subclass mapped.
     */
    protected SettingsDeleteAccountVerifyPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, BnextInputPassword passwordInput, Guideline guideline, BnextPasswordNumpad numpad) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.passwordInput = passwordInput;
        this.guideline = guideline;
        this.numpad = numpad;
    }

    public static SettingsDeleteAccountVerifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingsDeleteAccountVerifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true, the new tree is added to root. The cast assumes the layout's
        // binding is of this type.
        return (SettingsDeleteAccountVerifyPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_verify_password, root, attachToRoot, component);
    }
}
