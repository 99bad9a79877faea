/*
 * Abstract binding for the base_settings_cancel layout that holds its toolbar, Lottie animation,
 * docked button bar, radio group and nested scroll view. The protected constructor receives those
 * views from a concrete subclass and stores them in final fields. The static factories inflate or
 * bind the layout through ViewDataBinding with the default component.
 */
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

    public final BnextFixedToolbar toolbar;
    public final LottieAnimationView animation;
    public final BnextButtonDocked buttonDocked;
    /**
     * Radio group from the layout; this class only keeps the reference, so filling it and reading
     * its selection happen in callers.
     */
    public final BnextRadioGroup reasonsContainer;
    public final NestedScrollView scrollView;

    /**
     * Each view argument is stored as given, with no null check, so a null argument stays null in
     * its field.
     */
    protected BaseSettingsCancelBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, LottieAnimationView animation, BnextButtonDocked buttonDocked, BnextRadioGroup reasonsContainer, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.animation = animation;
        this.buttonDocked = buttonDocked;
        this.reasonsContainer = reasonsContainer;
        this.scrollView = scrollView;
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
