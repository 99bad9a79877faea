/*
 * Holds the text view of layout text_only and lets callers get a binding by inflating the layout
 * or by binding a view already inflated from it, using DataBindingUtil's default component in each
 * case.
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
 * Base binding for layout text_only: the views the binding holds.
 */
public abstract class TextOnlyBindingBase extends ViewDataBinding {

    public final TextView textView;

    /**
     * Receives the located text view from a subclass; the super call stores the root and the
     * number of observable fields.
     */
    protected TextOnlyBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static TextOnlyBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_only, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextOnlyBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_only, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires a view inflated from text_only.
     */
    public static TextOnlyBindingBase bind(View view) {
        return (TextOnlyBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_only);
    }
}
