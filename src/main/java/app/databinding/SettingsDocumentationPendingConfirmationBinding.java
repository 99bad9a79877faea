package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_settings_documentation_pending_confirmation.
 */
public abstract class SettingsDocumentationPendingConfirmationBinding extends ViewDataBinding {

    protected SettingsDocumentationPendingConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SettingsDocumentationPendingConfirmationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_documentation_pending_confirmation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsDocumentationPendingConfirmationBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_settings_documentation_pending_confirmation, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsDocumentationPendingConfirmationBinding bind(View view) {
        return (SettingsDocumentationPendingConfirmationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_settings_documentation_pending_confirmation);
    }
}
