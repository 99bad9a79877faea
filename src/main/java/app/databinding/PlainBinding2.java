/*
 * Base binding for the plain layout, with no view fields. It only forwards construction to
 * ViewDataBinding and provides the usual static inflate and bind methods through the library's
 * default component. Callers reach the layout only through the binding's root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout plain: the views the binding holds.
 */
public abstract class PlainBinding2 extends ViewDataBinding {


    protected PlainBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static PlainBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plain, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlainBinding2 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plain, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PlainBinding2 bind(View view) {
        // The cast fails with ClassCastException if the binding returned for the view is of
        // another type.
        return (PlainBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.plain);
    }
}
