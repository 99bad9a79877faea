/*
 * Wraps layout text_view_content, whose one named view is exposed as elementMoreListTitle, and
 * supplies static inflate and bind factories using DataBindingUtil's default component.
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
 * Base binding for layout text_view_content: the views the binding holds.
 */
public abstract class TextViewContentBinding extends ViewDataBinding {

    public final TextView elementMoreListTitle;

    /**
     * Keeps the text view a subclass has located; the super call records the root and the
     * observable field count.
     */
    protected TextViewContentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView elementMoreListTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elementMoreListTitle = elementMoreListTitle;
    }

    /**
     * When attachToRoot is true the new tree is added to root; otherwise root only supplies layout
     * params.
     */
    public static TextViewContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_view_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextViewContentBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_view_content, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TextViewContentBinding bind(View view) {
        return (TextViewContentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_view_content);
    }
}
