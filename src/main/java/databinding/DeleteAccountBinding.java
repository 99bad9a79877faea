/*
 * Abstract data binding for the fragment_settings_delete_account layout, holding its toolbar,
 * header text, form container, account input and delete button. The inflate overloads build the
 * binding from the layout id, and bind attaches one to a view that is already inflated. Each
 * defers to ViewDataBinding, which picks the concrete subclass, with the default binding
 * component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.input.BnextInput;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout fragment_settings_delete_account.
 */
public abstract class DeleteAccountBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    public final TextView headerText;
    public final LinearLayout formContainer;
    public final BnextInput accountInput;
    public final BnextButton deleteButton;

    /**
     * The subclass passes the views in the order of its slots 1 to 5, casting each slot by index,
     * so this parameter order must stay aligned with those casts.
     */
    protected DeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, TextView headerText, LinearLayout formContainer, BnextInput accountInput, BnextButton deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.headerText = headerText;
        this.formContainer = formContainer;
        this.accountInput = accountInput;
        this.deleteButton = deleteButton;
    }

    public static DeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, the new root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static DeleteAccountBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_delete_account, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static DeleteAccountBinding bind(View view) {
        return (DeleteAccountBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_delete_account);
    }
}
