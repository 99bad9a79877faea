/*
 * Holds typed references to the SMS-validation layout's toolbar, code input, submit button, title
 * and description, and inflates that layout. inflate passes the default binding component to
 * inflateWithComponent, which has ViewDataBinding.inflateInternal inflate the
 * fragment_validate_sms layout and create the concrete binding. That binding supplies all five
 * views to the protected constructor.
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
import com.dravono.bnext.ui_toolkit.input.BnextInputCode;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Binding for the SMS validation layout.
 */
public abstract class ValidateSmsBinding extends ViewDataBinding {

    public final BnextCollapsableToolbar toolbar;

    public final BnextInputCode inputCode;

    public final BnextButton submitButton;

    public final TextView titleText;

    public final TextView descriptionText;

    /**
     * Each view is stored once in a final field, so a caller can keep using it as long as it holds
     * the binding.
     */
    protected ValidateSmsBinding(final Object _bindingComponent, final View _root,
                                 final int _localFieldCount, final BnextCollapsableToolbar toolbar,
                                 final BnextInputCode inputCode, final BnextButton submitButton,
                                 final TextView titleText, final TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.inputCode = inputCode;
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;

    }

    public static ValidateSmsBinding inflate(final LayoutInflater _inflater, final ViewGroup _root,
                                             final boolean _attachToRoot) {
        // Callers without a custom binding component use this overload; it is the same as calling
        // inflateWithComponent with the default component.
        return inflateWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link ValidateSmsBinding#inflate(LayoutInflater,
     * ViewGroup, boolean)}.
     */
    @Deprecated
    public static ValidateSmsBinding inflateWithComponent(final LayoutInflater _inflater, final ViewGroup _root,
                                                          final boolean _attachToRoot,
                                                          final Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(_inflater, R.layout.fragment_validate_sms, _root,
                _attachToRoot, _bindingComponent);
    }

}
