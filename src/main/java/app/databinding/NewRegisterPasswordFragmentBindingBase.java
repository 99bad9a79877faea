/*
 * Holds typed references to the toolbar, continue button and password input of the
 * new_register_password_fragment layout. It offers three ways to get a binding: inflate into an
 * optional parent, inflate detached, or wrap a view that is already inflated. Each path goes
 * through the data binding library with its default component. Because the class is abstract, the
 * object returned is always a subclass whose constructor fills these fields.
 */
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

    /**
     * Assigned once in the constructor from the views the subclass found. Being final, they cannot
     * be swapped after binding.
     */
    public final BnextCollapsableToolbar newRegisterPasswordToolbar;
    public final BnextButton newRegisterPasswordContinueButton;
    public final BnextInputPassword newRegisterPasswordPasswordInput;

    protected NewRegisterPasswordFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextCollapsableToolbar newRegisterPasswordToolbar, BnextButton newRegisterPasswordContinueButton, BnextInputPassword newRegisterPasswordPasswordInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.newRegisterPasswordToolbar = newRegisterPasswordToolbar;
        this.newRegisterPasswordContinueButton = newRegisterPasswordContinueButton;
        this.newRegisterPasswordPasswordInput = newRegisterPasswordPasswordInput;
    }

    public static NewRegisterPasswordFragmentBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, attachToRoot decides whether the inflated root is added to the
        // parent or only takes layout params from it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_register_password_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewRegisterPasswordFragmentBindingBase inflate(LayoutInflater inflater) {
        // A null parent and false attach give a detached root, which the caller must add to a
        // hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.new_register_password_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static NewRegisterPasswordFragmentBindingBase bind(View view) {
        // The cast fails with ClassCastException if the binding found for the view is not of this
        // type.
        return (NewRegisterPasswordFragmentBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.new_register_password_fragment);
    }
}
