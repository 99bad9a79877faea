/*
 * Abstract binding for the basic_item layout that exposes a single TextView label; the inflate
 * overloads create the layout and bind wraps an existing root, all through ViewDataBinding with
 * the default component.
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
 * Base binding for layout basic_item.
 */
public abstract class BasicItemBinding extends ViewDataBinding {

    /**
     * Set once by the subclass; BasicItemBindingImpl fills it from slot 1 of its mapped views.
     */
    public final TextView label;

    protected BasicItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }

    public static BasicItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.basic_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BasicItemBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.basic_item, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view should be a root inflated from basic_item, since the lookup is keyed by that layout
     * id.
     */
    public static BasicItemBinding bind(View view) {
        return (BasicItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.basic_item);
    }
}
