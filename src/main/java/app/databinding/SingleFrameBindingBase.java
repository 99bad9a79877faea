/*
 * Wraps the single_frame layout without any named view fields, so callers reach its content
 * through the root view the superclass keeps. Two inflate overloads create the tree from the
 * resource, and bind attaches a binding to a tree created earlier.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout single_frame: the views the binding holds.
 */
public abstract class SingleFrameBindingBase extends ViewDataBinding {


    protected SingleFrameBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static SingleFrameBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.single_frame, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the result is detached and its root's layout parameters
     * are not resolved against any container.
     */
    public static SingleFrameBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.single_frame, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SingleFrameBindingBase bind(View view) {
        return (SingleFrameBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.single_frame);
    }
}
