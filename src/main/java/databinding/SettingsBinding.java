/*
 * Exposes the toolbar and two list items of activity_settings, plus factories that inflate the
 * layout or bind an existing root through the default binding component. The constructor stores
 * the three views once, and callers use the fields to reach them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout activity_settings.
 */
public abstract class SettingsBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    /**
     * Both list items share the BnextListItem type and come from slots 2 and 3, so swapping their
     * ids in the layout would swap the fields without any error.
     */
    public final BnextListItem securityItem;
    public final BnextListItem appPreferencesItem;

    protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, BnextListItem securityItem, BnextListItem appPreferencesItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.securityItem = securityItem;
        this.appPreferencesItem = appPreferencesItem;
    }

    /**
     * When attachToRoot is true, the inflated root becomes a child of root.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type; view should be the root of activity_settings.
     */
    public static SettingsBinding bind(View view) {
        return (SettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_settings);
    }
}
