/*
 * Gives typed access to the one settings-item view of layout element_settings_attribution_list. It
 * creates bindings either by inflating that layout or by attaching to a view already inflated from
 * it. The static methods pass the layout id and the default binding component to the data binding
 * library, which builds the concrete subclass and calls the protected constructor with the view it
 * found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui.SettingsItemView;

/**
 * Base binding for layout element_settings_attribution_list: the views the binding holds.
 */
public abstract class ElementSettingsAttributionListBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor and final, so it points at the same view for the binding's
     * whole life.
     */
    public final SettingsItemView settingsItem;

    protected ElementSettingsAttributionListBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingsItemView settingsItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsItem = settingsItem;
    }

    /**
     * With attachToRoot true the new view is added to root; with false, root only supplies the
     * layout parameters.
     */
    public static ElementSettingsAttributionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_settings_attribution_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent, so root-level layout attributes in the layout have nothing to apply to,
     * and the caller must add the view to a hierarchy itself.
     */
    public static ElementSettingsAttributionListBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_settings_attribution_list, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ElementSettingsAttributionListBinding bind(View view) {
        // The cast assumes view was inflated from element_settings_attribution_list.
        return (ElementSettingsAttributionListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_settings_attribution_list);
    }
}
