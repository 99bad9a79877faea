/*
 * Exposes a title and a value text view from layout component_bnext_section_entry and offers
 * inflate and bind factories for it, all going through DataBindingUtil's default component.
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
 * Base binding for layout component_bnext_section_entry: the views the binding holds.
 */
public abstract class TextPairBinding extends ViewDataBinding {

    public final TextView title;
    public final TextView value;

    /**
     * Both views are TextView, so a subclass that swapped the title and value arguments would
     * still compile and fill the wrong field.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.value = value;
    }

    public static TextPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_section_entry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a root with no parent, leaving attachment to the caller.
     */
    public static TextPairBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_section_entry, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from component_bnext_section_entry, since the binding is cast to this
     * type.
     */
    public static TextPairBinding bind(View view) {
        return (TextPairBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_bnext_section_entry);
    }
}
