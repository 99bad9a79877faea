/*
 * Exposes the fixed toolbar and the two buttons, cancelButton and confirmButton, of the
 * fragment_settings_delete_account_confirm layout as public final fields. Static inflate and bind
 * methods create the binding for that layout id with the default binding component. Callers only
 * see this abstract type and attach their own click handling to the buttons through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_settings_delete_account_confirm: the views the binding holds.
 */
public abstract class FragmentSettingsDeleteAccountConfirmBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    public final BnextButton cancelButton;
    public final BnextButton confirmButton;

    /**
     * The cancel and confirm parameters share a type, so passing them in swapped order would
     * compile but wire each field to the other button.
     */
    protected FragmentSettingsDeleteAccountConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, BnextButton cancelButton, BnextButton confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    /**
     * root is used for layout parameters; the tree is attached to root only when attachToRoot is
     * true.
     */
    public static FragmentSettingsDeleteAccountConfirmBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent and no attaching, so the caller places the returned root view.
     */
    public static FragmentSettingsDeleteAccountConfirmBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account_confirm, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must belong to this layout, because the layout id determines the binding class the
     * cast expects.
     */
    public static FragmentSettingsDeleteAccountConfirmBinding bind(View view) {
        return (FragmentSettingsDeleteAccountConfirmBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_delete_account_confirm);
    }
}
