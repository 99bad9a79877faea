/*
 * Gives typed access to three views of component_password_setting_screen: the continue button, the
 * ConstraintLayout field rootLayout and the PasswordSettingView. Subclass constructors fill the
 * three fields. The static methods inflate or bind the layout through the library's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BnextButtonView;
import com.dravono.bnext.ui.molecules.PasswordSettingView;

/**
 * Base binding for layout component_password_setting_screen: the views the binding holds.
 */
public abstract class PasswordSettingBindingBase extends ViewDataBinding {

    /**
     * Final fields set once by the constructor. They keep pointing at the same view objects for
     * the binding's lifetime.
     */
    public final BnextButtonView continueButton;
    public final ConstraintLayout rootLayout;
    public final PasswordSettingView passwordComponent;

    protected PasswordSettingBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextButtonView continueButton, ConstraintLayout rootLayout, PasswordSettingView passwordComponent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.rootLayout = rootLayout;
        this.passwordComponent = passwordComponent;
    }

    /**
     * The parent parameter shares the name rootLayout with the field, but here it is the optional
     * container the inflated root joins when attachToRoot is true.
     */
    public static PasswordSettingBindingBase inflate(LayoutInflater inflater, ViewGroup rootLayout, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_password_setting_screen, rootLayout, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PasswordSettingBindingBase inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root stays detached until the caller
        // adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_password_setting_screen, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PasswordSettingBindingBase bind(View view) {
        return (PasswordSettingBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_password_setting_screen);
    }
}
