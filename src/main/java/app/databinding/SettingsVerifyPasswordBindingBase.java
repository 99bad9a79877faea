/*
 * Exposes three views of the settings_verify_password layout (a FrameLayout container, a loading
 * view and the password screen), plus a visibility flag that a concrete subclass applies through
 * setVisibleFlag. Callers get an instance from inflate, which builds the tree from the layout
 * resource, or from bind, which wraps a tree already built from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.LoadingView;
import com.dravono.bnext.ui.screens.PasswordSettingScreen;

/**
 * Base binding for layout settings_verify_password: the views the binding holds.
 */
public abstract class SettingsVerifyPasswordBindingBase extends ViewDataBinding {

    public final FrameLayout container;
    public final LoadingView loadingView;
    public final PasswordSettingScreen activitySettingsVerifyPasswordPasswordScreen;
    /**
     * Starts false, as any unassigned boolean field does. This class only declares it, and
     * setVisibleFlag is the declared way to change it; no getter is offered here.
     */
    protected boolean visibleFlag;

    protected SettingsVerifyPasswordBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, LoadingView loadingView, PasswordSettingScreen activitySettingsVerifyPasswordPasswordScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingView = loadingView;
        this.activitySettingsVerifyPasswordPasswordScreen = activitySettingsVerifyPasswordPasswordScreen;
    }

    public abstract void setVisibleFlag(boolean visibleFlag);

    public static SettingsVerifyPasswordBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_verify_password, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsVerifyPasswordBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_verify_password, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of a settings_verify_password tree, and the library's
     * result is cast to this base type.
     */
    public static SettingsVerifyPasswordBindingBase bind(View view) {
        return (SettingsVerifyPasswordBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.settings_verify_password);
    }
}
