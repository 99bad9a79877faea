package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.actions.BnextButtonDocked;
import com.dravono.bnext.ui_toolkit.control.BnextRadioGroup;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout base_settings_cancel: the views the binding holds.
 */
public abstract class BaseSettingsCancelBinding extends ViewDataBinding {

    public final BnextFixedToolbar bnextToolbar;
    public final LottieAnimationView fragmentSettingsDeleteAccountCancelReasonsAnimation;
    public final BnextButtonDocked fragmentSettingsDeleteAccountCancelReasonsButtonDocked;
    public final BnextRadioGroup fragmentSettingsDeleteAccountCancelReasonsRadioGroup;
    public final NestedScrollView fragmentSettingsDeleteAccountCancelReasonsScrollView;

    protected BaseSettingsCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar bnextToolbar, LottieAnimationView fragmentSettingsDeleteAccountCancelReasonsAnimation, BnextButtonDocked fragmentSettingsDeleteAccountCancelReasonsButtonDocked, BnextRadioGroup fragmentSettingsDeleteAccountCancelReasonsRadioGroup, NestedScrollView fragmentSettingsDeleteAccountCancelReasonsScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
        this.fragmentSettingsDeleteAccountCancelReasonsAnimation = fragmentSettingsDeleteAccountCancelReasonsAnimation;
        this.fragmentSettingsDeleteAccountCancelReasonsButtonDocked = fragmentSettingsDeleteAccountCancelReasonsButtonDocked;
        this.fragmentSettingsDeleteAccountCancelReasonsRadioGroup = fragmentSettingsDeleteAccountCancelReasonsRadioGroup;
        this.fragmentSettingsDeleteAccountCancelReasonsScrollView = fragmentSettingsDeleteAccountCancelReasonsScrollView;
    }

    public static BaseSettingsCancelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_settings_cancel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseSettingsCancelBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_settings_cancel, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BaseSettingsCancelBinding bind(View view) {
        return (BaseSettingsCancelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_settings_cancel);
    }
}
