/*
 * Abstract binding for fragment_settings_documentation_pending_confirmation, holding a
 * BnextFixedToolbar and a BnextButton named verifyButton.
 * SettingsDocumentationPendingConfirmationBindingImpl passes both in from the inflated tree. The
 * static factories create or attach the binding through ViewDataBinding with the layout id and the
 * default DataBindingComponent.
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
 * Base binding for layout fragment_settings_documentation_pending_confirmation.
 */
public abstract class SettingsDocumentationPendingConfirmationBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;

    /**
     * Filled from the view whose id is button, as the Impl's id map shows, so the field name and
     * the view id differ.
     */
    public final BnextButton verifyButton;

    /**
     * The toolbar comes first and the button second, matching slots 1 and 2 in the Impl.
     */
    protected SettingsDocumentationPendingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BnextFixedToolbar toolbar, BnextButton verifyButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.verifyButton = verifyButton;
    }

    /**
     * When attachToRoot is true the view joins root; otherwise root only supplies layout
     * parameters.
     */
    public static SettingsDocumentationPendingConfirmationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_documentation_pending_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsDocumentationPendingConfirmationBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_documentation_pending_confirmation, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsDocumentationPendingConfirmationBinding bind(View view) {
        // The cast assumes the binder for this layout id returns this type for the given root
        // view.
        return (SettingsDocumentationPendingConfirmationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_documentation_pending_confirmation);
    }
}
