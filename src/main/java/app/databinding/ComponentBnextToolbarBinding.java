/*
 * Abstract binding for the component_bnext_toolbar layout, whose root is the fixed toolbar view it
 * exposes. The static factories inflate or bind that layout through the default binding component
 * and return the concrete subclass cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout component_bnext_toolbar, the toolbar screens include: the toolbar is the
 * root.
 */
public abstract class ComponentBnextToolbarBinding extends ViewDataBinding {

    /**
     * The layout's root view, set once by the constructor.
     */
    public final BnextFixedToolbar bnextToolbar;

    protected ComponentBnextToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar bnextToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bnextToolbar = bnextToolbar;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout params.
     */
    public static ComponentBnextToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With no parent, the root's layout_ attributes in the XML are not applied until the view is
     * added somewhere.
     */
    public static ComponentBnextToolbarBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_toolbar, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must be the root of this layout as inflated with its binding tags; otherwise
     * DataBindingUtil rejects it.
     */
    public static ComponentBnextToolbarBinding bind(View view) {
        return (ComponentBnextToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_bnext_toolbar);
    }
}
