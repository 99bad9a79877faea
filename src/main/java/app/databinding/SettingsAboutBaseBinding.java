/*
 * Abstract binding for activity_settings_about. It holds five BnextListItem rows, a TextView named
 * commitLabel and a BnextFixedToolbar. A subclass finds these views and passes them to the
 * constructor, and the static factories inflate or bind the layout through ViewDataBinding with
 * the default DataBindingComponent.
 */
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

    public final BnextListItem attributionsItem;
    public final BnextListItem blogItem;
    public final BnextListItem followItem;
    public final BnextListItem rateItem;
    public final BnextListItem termsItem;
    /**
     * Final like the others; this class writes no text into it.
     */
    public final TextView commitLabel;
    public final BnextFixedToolbar toolbar;

    /**
     * Five parameters share the BnextListItem type, so only argument order ties each row to its
     * field; a swapped pair compiles but binds the wrong row.
     */
    protected SettingsAboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextListItem attributionsItem, BnextListItem blogItem, BnextListItem followItem, BnextListItem rateItem, BnextListItem termsItem, TextView commitLabel, BnextFixedToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attributionsItem = attributionsItem;
        this.blogItem = blogItem;
        this.followItem = followItem;
        this.rateItem = rateItem;
        this.termsItem = termsItem;
        this.commitLabel = commitLabel;
        this.toolbar = toolbar;
    }

    /**
     * If attachToRoot is true the new view becomes a child of root; otherwise root only shapes its
     * layout parameters.
     */
    public static SettingsAboutBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_about, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsAboutBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_settings_about, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SettingsAboutBaseBinding bind(View view) {
        // The cast assumes the binder for activity_settings_about returns this type for the given
        // root view.
        return (SettingsAboutBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_settings_about);
    }
}
