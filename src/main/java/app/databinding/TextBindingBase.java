/*
 * Holds the text view of layout text and the three factories that produce a binding for it, all
 * through DataBindingUtil's default component: two inflate a new tree, and bind wraps an existing
 * one.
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
 * Base binding for layout text: the views the binding holds.
 */
public abstract class TextBindingBase extends ViewDataBinding {

    public final TextView textView;

    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * With attachToRoot false, root only provides layout params; with true, the new tree is added
     * to root.
     */
    public static TextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TextBindingBase bind(View view) {
        // The cast requires a view inflated from layout text.
        return (TextBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text);
    }
}
