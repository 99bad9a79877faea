/*
 * Gives typed access to the toolbar and action button of the account-deletion screen for a
 * withheld balance, and inflates that layout. inflate fills in the default binding component and
 * hands off to inflateWithComponent, which passes the layout id to
 * ViewDataBinding.inflateInternal; the concrete binding built there stores both views through the
 * protected constructor.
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

public abstract class DeleteAccountWithheldBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;

    public final BnextButton actionButton;

    /**
     * Both views are assigned once to final fields, so a caller can keep using them as long as it
     * holds the binding.
     */
    protected DeleteAccountWithheldBinding(final Object _bindingComponent, final View _root,
                                           final int _localFieldCount, final BnextFixedToolbar toolbar,
                                           final BnextButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.actionButton = actionButton;

    }

    public static DeleteAccountWithheldBinding inflate(final LayoutInflater _inflater, final ViewGroup _root,
                                                       final boolean _attachToRoot) {
        return inflateWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link DeleteAccountWithheldBinding#inflate(LayoutInflater,
     * ViewGroup, boolean)}.
     */
    @Deprecated
    public static DeleteAccountWithheldBinding inflateWithComponent(final LayoutInflater _inflater,
                                                                    final ViewGroup _root,
                                                                    final boolean _attachToRoot,
                                                                    final Object _bindingComponent) {
        // _root and _attachToRoot follow LayoutInflater: _root supplies layout parameters and,
        // when _attachToRoot is true, also receives the inflated view.
        return ViewDataBinding.inflateInternal(_inflater,
                R.layout.fragment_settings_delete_account_withheld_balance, _root, _attachToRoot, _bindingComponent);
    }

}
