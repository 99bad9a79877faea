/*
 * Holds the single text view of layout text_binding2 and provides inflate and bind factories that
 * all use DataBindingUtil's default component.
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
 * Base binding for layout text_binding2: the views the binding holds.
 */
public abstract class TextBinding2Base extends ViewDataBinding {

    public final TextView textView;

    protected TextBinding2Base(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * The second argument is the parent group: with attachToRoot true the new tree is added to it,
     * with false it only supplies layout params.
     */
    public static TextBinding2Base inflate(LayoutInflater inflater, ViewGroup textView, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_binding2, textView, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextBinding2Base inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_binding2, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Needs a view whose layout is text_binding2, since the binding is cast to this type.
     */
    public static TextBinding2Base bind(View view) {
        return (TextBinding2Base) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_binding2);
    }
}
