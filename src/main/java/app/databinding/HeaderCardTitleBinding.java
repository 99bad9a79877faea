/*
 * Declares the single title text view of the component_header_card_title layout, plus the inflate
 * and bind entry points that produce this binding through the default binding component.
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
 * Base binding for layout component_header_card_title: the views the binding holds.
 */
public abstract class HeaderCardTitleBinding extends ViewDataBinding {

    public final TextView titleText;

    /**
     * Subclasses resolve the title view and pass it in, so the field is final once construction
     * completes.
     */
    protected HeaderCardTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the view is also added to
     * root.
     */
    public static HeaderCardTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_header_card_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the inflated view stays detached.
     */
    public static HeaderCardTitleBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_header_card_title, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from component_header_card_title and casts the result to this
     * type.
     */
    public static HeaderCardTitleBinding bind(View view) {
        return (HeaderCardTitleBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_header_card_title);
    }
}
