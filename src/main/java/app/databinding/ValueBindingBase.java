/*
 * Declares the single text view of layout value and a protected value string, and offers factories
 * that inflate the layout or bind an existing view of it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout value: the views the binding holds.
 */
public abstract class ValueBindingBase extends ViewDataBinding {

    public final TextView valueView;
    /**
     * Protected so subclasses can read and write it. It starts null until a subclass assigns it.
     */
    protected String value;

    protected ValueBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueView = valueView;
    }

    /**
     * Adds the view to root only when attachToRoot is true.
     */
    public static ValueBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.value, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates unattached, so the caller places the returned root.
     */
    public static ValueBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.value, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from this layout.
     */
    public static ValueBindingBase bind(View view) {
        return (ValueBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.value);
    }
}
