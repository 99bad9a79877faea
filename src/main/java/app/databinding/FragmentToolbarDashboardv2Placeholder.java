package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_toolbar_ralmetec.
 */
public abstract class FragmentToolbarDashboardv2Placeholder extends ViewDataBinding {

    protected FragmentToolbarDashboardv2Placeholder(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static FragmentToolbarDashboardv2Placeholder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_toolbar_ralmetec, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentToolbarDashboardv2Placeholder inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_toolbar_ralmetec, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentToolbarDashboardv2Placeholder bind(View view) {
        return (FragmentToolbarDashboardv2Placeholder) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_toolbar_ralmetec);
    }
}
