package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.content.BnextListItem;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout activity_settings_about: the views the binding holds.
 */
public abstract class SettingsAboutBaseBinding extends ViewDataBinding {

    public final BnextListItem activitySettingsAboutAttributions;
    public final BnextListItem activitySettingsAboutBlog;
    public final BnextListItem activitySettingsAboutFollow;
    public final BnextListItem activitySettingsAboutRate;
    public final BnextListItem activitySettingsAboutTerms;
    public final TextView activitySettingsAboutVersion;
    public final BnextFixedToolbar bnextToolbar;

    protected SettingsAboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextListItem activitySettingsAboutAttributions, BnextListItem activitySettingsAboutBlog, BnextListItem activitySettingsAboutFollow, BnextListItem activitySettingsAboutRate, BnextListItem activitySettingsAboutTerms, TextView activitySettingsAboutVersion, BnextFixedToolbar bnextToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySettingsAboutAttributions = activitySettingsAboutAttributions;
        this.activitySettingsAboutBlog = activitySettingsAboutBlog;
        this.activitySettingsAboutFollow = activitySettingsAboutFollow;
        this.activitySettingsAboutRate = activitySettingsAboutRate;
        this.activitySettingsAboutTerms = activitySettingsAboutTerms;
        this.activitySettingsAboutVersion = activitySettingsAboutVersion;
        this.bnextToolbar = bnextToolbar;
    }

    public static SettingsAboutBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_about, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsAboutBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_about, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsAboutBaseBinding bind(View view) {
        return (SettingsAboutBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_settings_about);
    }
}
