/*
 * Exposes the two views of fragment_sca_sms_validation, an info text and a BnextInputCode, and the
 * static ways to get a binding for the layout: inflate it with or without a parent, or bind an
 * existing root view. All three go through the default binding component, and the constructor
 * stores the views once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.input.BnextInputCode;

/**
 * Base binding for layout fragment_sca_sms_validation.
 */
public abstract class SCASMSValidationBinding extends ViewDataBinding {

    /**
     * Filled from slots 1 and 2 of the Impl's lookup; null if the layout lacks the matching id.
     */
    public final TextView infoText;
    public final BnextInputCode codeInput;

    protected SCASMSValidationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView infoText, BnextInputCode codeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.codeInput = codeInput;
    }

    /**
     * When attachToRoot is true, the new view is added to root.
     */
    public static SCASMSValidationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sca_sms_validation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SCASMSValidationBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sca_sms_validation, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so pass the root of this layout.
     */
    public static SCASMSValidationBinding bind(View view) {
        return (SCASMSValidationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_sca_sms_validation);
    }
}
