/*
 * Declares the text view of layout element_loyalty_info_text and the static inflate and bind entry
 * points for it; TextBinding3Impl extends this class and fills the field from the inflated tree.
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
 * Base binding for layout element_loyalty_info_text.
 */
public abstract class TextBinding3 extends ViewDataBinding {

    public final TextView text;

    /**
     * Takes the text view already located by the subclass; the super call records the root and the
     * observable field count.
     */
    protected TextBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    public static TextBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_info_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the caller attaches the root.
     */
    public static TextBinding3 inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_info_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TextBinding3 bind(View view) {
        return (TextBinding3) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_loyalty_info_text);
    }
}
