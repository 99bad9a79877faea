package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.BulletsTextView;

/**
 * Base binding for layout component_password_setting: the views the binding holds.
 */
public abstract class PasswordSettingBinding extends ViewDataBinding {

    public final BulletsTextView bullets;
    public final TextView header;
    public final AppCompatEditText passwordInput;
    public final TextView subheader;
    public final TextView subheaderError;
    public final TextView togglePasswordVisibilityButton;

    protected PasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, BulletsTextView bullets, TextView header, AppCompatEditText passwordInput, TextView subheader, TextView subheaderError, TextView togglePasswordVisibilityButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bullets = bullets;
        this.header = header;
        this.passwordInput = passwordInput;
        this.subheader = subheader;
        this.subheaderError = subheaderError;
        this.togglePasswordVisibilityButton = togglePasswordVisibilityButton;
    }

    public static PasswordSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_password_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PasswordSettingBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_password_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PasswordSettingBinding bind(View view) {
        return (PasswordSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_password_setting);
    }
}
