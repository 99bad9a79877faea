/*
 * Holds the single TextView of the plain_text layout, set once by a subclass constructor. Its
 * static methods inflate the layout into an optional parent, inflate it detached, or bind an
 * existing view, each through the library's default component.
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
 * Base binding for layout plain_text: the views the binding holds.
 */
public abstract class PlainTextBindingBase extends ViewDataBinding {

    public final TextView textView;

    protected PlainTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static PlainTextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.plain_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PlainTextBindingBase inflate(LayoutInflater inflater) {
        // With no parent to attach to, attachToRoot is passed as false, and the caller attaches
        // the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.plain_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PlainTextBindingBase bind(View view) {
        // Fails with ClassCastException if the view's binding is not of this type.
        return (PlainTextBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.plain_text);
    }
}
