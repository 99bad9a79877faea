/*
 * Holds the six views of component_password_setting: header, subheader and error text, an
 * AppCompatEditText field, a BulletsTextView, and a TextView field named togglePasswordButton. A
 * subclass constructor sets each field once. The static inflate and bind methods reach this layout
 * through the library's default component.
 */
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

    public final BulletsTextView bulletsTextView;
    public final TextView headerText;
    public final AppCompatEditText editText;
    public final TextView subheaderText;
    public final TextView errorText;
    public final TextView togglePasswordButton;

    /**
     * Four parameters are TextView, so argument order is the only thing tying each one to its
     * field. A swap compiles without error but binds the wrong view.
     */
    protected PasswordSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, BulletsTextView bulletsTextView, TextView headerText, AppCompatEditText editText, TextView subheaderText, TextView errorText, TextView togglePasswordButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bulletsTextView = bulletsTextView;
        this.headerText = headerText;
        this.editText = editText;
        this.subheaderText = subheaderText;
        this.errorText = errorText;
        this.togglePasswordButton = togglePasswordButton;
    }

    public static PasswordSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, root only supplies layout params, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_password_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PasswordSettingBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_password_setting, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PasswordSettingBinding bind(View view) {
        // The cast fails with ClassCastException when the binding returned for the view is not of
        // this type.
        return (PasswordSettingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_password_setting);
    }
}
