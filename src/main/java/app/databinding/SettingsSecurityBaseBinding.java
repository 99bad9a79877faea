/*
 * Holds typed, final references to six views of the settings_security layout (a LinearLayout
 * container, three BnextListItem rows, a divider and a collapsible toolbar), so callers reach them
 * without looking views up by id. A binding comes from one of three factories. The two inflate
 * methods build the view tree from the layout resource, and bind wraps a tree that already exists.
 * All three pass DataBindingUtil's default binding component. The class is abstract with a
 * protected constructor, so any instance is a subclass, and the factories obtain it from the data
 * binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.general.BnextDivider;
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar;

/**
 * Base binding for layout settings_security: the views the binding holds.
 */
public abstract class SettingsSecurityBaseBinding extends ViewDataBinding {

    public final LinearLayout activitySettingsMainContainer;
    public final BnextListItem activitySettingsSecurityBiometric;
    public final BnextDivider activitySettingsSecurityBiometricDivider;
    public final BnextListItem activitySettingsSecurityPassword;
    public final BnextListItem activitySettingsSecurityPrivacy;
    public final BnextCollapsableToolbar bnextToolbar;

    /**
     * Receives each view already resolved from the layout and stores it once. The superclass uses
     * _localFieldCount to size its per-field observer slots.
     */
    protected SettingsSecurityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout activitySettingsMainContainer, BnextListItem activitySettingsSecurityBiometric, BnextDivider activitySettingsSecurityBiometricDivider, BnextListItem activitySettingsSecurityPassword, BnextListItem activitySettingsSecurityPrivacy, BnextCollapsableToolbar bnextToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySettingsMainContainer = activitySettingsMainContainer;
        this.activitySettingsSecurityBiometric = activitySettingsSecurityBiometric;
        this.activitySettingsSecurityBiometricDivider = activitySettingsSecurityBiometricDivider;
        this.activitySettingsSecurityPassword = activitySettingsSecurityPassword;
        this.activitySettingsSecurityPrivacy = activitySettingsSecurityPrivacy;
        this.bnextToolbar = bnextToolbar;
    }

    public static SettingsSecurityBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_security, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned root is detached and the caller must add it
     * to a container before it can show.
     */
    public static SettingsSecurityBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.settings_security, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsSecurityBaseBinding bind(View view) {
        return (SettingsSecurityBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.settings_security);
    }
}
