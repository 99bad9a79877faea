/*
 * Supplies the binding entry points for the frame_layout layout, which exposes no view fields.
 * Callers use inflate to create the layout or bind to wrap an existing tree, and both use the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout frame_layout: the views the binding holds.
 */
public abstract class FrameLayoutBindingBase extends ViewDataBinding {


    /**
     * No view references are passed, so the base class only receives the component, root and local
     * field count.
     */
    protected FrameLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root provides layout parameters, and the view is added to root only if attachToRoot is true.
     */
    public static FrameLayoutBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.frame_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, leaving the view unattached.
     */
    public static FrameLayoutBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.frame_layout, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view inflated from frame_layout and casts the result to this type.
     */
    public static FrameLayoutBindingBase bind(View view) {
        return (FrameLayoutBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frame_layout);
    }
}
