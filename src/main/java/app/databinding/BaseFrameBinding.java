/*
 * Abstract binding for the base_frame layout that names no child views, so it carries only the
 * root managed by ViewDataBinding; the factories inflate or bind that layout through the library
 * with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout base_frame: the views the binding holds.
 */
public abstract class BaseFrameBinding extends ViewDataBinding {


    /**
     * Takes no view arguments because the layout exposes none; subclasses pass only the component,
     * root and field count.
     */
    protected BaseFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static BaseFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_frame, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseFrameBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.base_frame, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static BaseFrameBinding bind(View view) {
        return (BaseFrameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_frame);
    }
}
