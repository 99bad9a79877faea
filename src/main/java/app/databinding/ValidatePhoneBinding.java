/*
 * Abstract binding base for a phone validation screen with a collapsible toolbar, a phone input,
 * helper text and a continue button, plus inflate factories for its layout. The short inflate
 * supplies the default binding component and forwards to the long one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInputPhone;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

public abstract class ValidatePhoneBinding extends ViewDataBinding {
    public final BnextCollapsableToolbar toolbar;
    public final BnextButton continueButton;
    public final BnextInputPhone phoneInput;
    public final TextView helperText;

    /**
     * The views come from the subclass that mapped the layout and are stored unchanged as final
     * fields.
     */
    protected ValidatePhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar toolbar, BnextButton continueButton, BnextInputPhone phoneInput, TextView helperText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.continueButton = continueButton;
        this.phoneInput = phoneInput;
        this.helperText = helperText;
    }

    public static ValidatePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ValidatePhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes the binding built for this layout is of this type.
        return (ValidatePhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_validate_phone, root, attachToRoot, component);
    }
}
