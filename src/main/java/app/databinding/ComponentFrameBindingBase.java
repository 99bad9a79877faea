/*
 * Abstract binding for the component_frame layout that exposes no views of its own; the static
 * factories inflate or bind the layout through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout component_frame: the views the binding holds.
 */
public abstract class ComponentFrameBindingBase extends ViewDataBinding {


    /**
     * Takes no view arguments, so callers reach the layout only through getRoot.
     */
    protected ComponentFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The generic inflateInternal result is returned as this type; attachToRoot decides whether
     * the tree is added to root.
     */
    public static ComponentFrameBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_frame, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ComponentFrameBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_frame, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Fails unless view is the root of a component_frame layout inflated with binding tags.
     */
    public static ComponentFrameBindingBase bind(View view) {
        return (ComponentFrameBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_frame);
    }
}
