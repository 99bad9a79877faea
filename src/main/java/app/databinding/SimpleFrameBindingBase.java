/*
 * Binds the simple_frame layout, which has no named views, so the binding carries only the root
 * view and the superclass state. The inflate overloads build that tree from the layout resource,
 * with or without a parent, and bind adopts one that already exists.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout simple_frame: the views the binding holds.
 */
public abstract class SimpleFrameBindingBase extends ViewDataBinding {


    /**
     * Only the component, root view and field count reach the superclass, since there are no view
     * fields to assign.
     */
    protected SimpleFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SimpleFrameBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.simple_frame, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleFrameBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.simple_frame, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleFrameBindingBase bind(View view) {
        return (SimpleFrameBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.simple_frame);
    }
}
