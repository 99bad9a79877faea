/*
 * Holds the text view of layout text_views and gives three ways to get a binding for it: two
 * inflate overloads that build a new tree and bind for a tree already inflated, each with
 * DataBindingUtil's default component.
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
 * Base binding for layout text_views: the views the binding holds.
 */
public abstract class TextViewsBaseBinding extends ViewDataBinding {

    public final TextView textView;

    protected TextViewsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    public static TextViewsBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_views, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Creates a detached tree; the caller adds it to a parent.
     */
    public static TextViewsBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_views, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be inflated from text_views, since the binding is cast to this type.
     */
    public static TextViewsBaseBinding bind(View view) {
        return (TextViewsBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_views);
    }
}
