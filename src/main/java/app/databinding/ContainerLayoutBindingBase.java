/*
 * Abstract binding for the container_layout layout that exposes a linear layout as rootLayout; the
 * static factories inflate or bind that layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout container_layout: the views the binding holds.
 */
public abstract class ContainerLayoutBindingBase extends ViewDataBinding {

    /**
     * Typed as LinearLayout, unlike getRoot, which returns a plain View.
     */
    public final LinearLayout rootLayout;

    /**
     * The field count is passed up as is; the view is supplied by a concrete subclass.
     */
    protected ContainerLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * attachToRoot true adds the inflated tree to root.
     */
    public static ContainerLayoutBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.container_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerLayoutBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.container_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Refused unless view is the tagged root of container_layout.
     */
    public static ContainerLayoutBindingBase bind(View view) {
        return (ContainerLayoutBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.container_layout);
    }
}
