/*
 * Exposes the views of layout account_details_form: four text inputs (account, email, first name,
 * last name), a favourite checkbox, a save button and a fixed toolbar. A subclass supplies each
 * view through the constructor after finding it in the inflated tree. The fields are final, so
 * callers read and write the inputs directly through the same view objects for the life of the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.control.BnextCheckbox;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout account_details_form: the views the binding holds.
 */
public abstract class AccountDetailsFormBindingBase extends ViewDataBinding {

    public final BnextInput accountInput;
    public final BnextFixedToolbar bnextToolbar;
    public final BnextInput emailInput;
    public final BnextCheckbox favouriteCheckbox;
    public final BnextInput firstNameInput;
    public final BnextInput lastNameInput;
    public final BnextButton saveChangesButton;

    /**
     * Argument order must match this parameter list exactly, since several inputs share one type
     * and a swapped pair would still compile but assign the wrong view to a field.
     */
    protected AccountDetailsFormBindingBase(Object _bindingComponent, View _root, int _localFieldCount, BnextInput accountInput, BnextFixedToolbar bnextToolbar, BnextInput emailInput, BnextCheckbox favouriteCheckbox, BnextInput firstNameInput, BnextInput lastNameInput, BnextButton saveChangesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountInput = accountInput;
        this.bnextToolbar = bnextToolbar;
        this.emailInput = emailInput;
        this.favouriteCheckbox = favouriteCheckbox;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.saveChangesButton = saveChangesButton;
    }

    public static AccountDetailsFormBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.account_details_form, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccountDetailsFormBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.account_details_form, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the binding for a view that must be the root of an account_details_form layout.
     */
    public static AccountDetailsFormBindingBase bind(View view) {
        return (AccountDetailsFormBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.account_details_form);
    }
}
