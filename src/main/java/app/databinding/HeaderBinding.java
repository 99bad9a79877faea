/*
 * Declares the binding for layout element_loyalty_offer_list_header, which holds a title text, a
 * text button and an info image button. The inflate overloads create the layout, and bind wraps an
 * existing tree inflated from it; all go through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout element_loyalty_offer_list_header.
 */
public abstract class HeaderBinding extends ViewDataBinding {

    public final TextView headerTitle;
    public final TextView headerButton;
    public final ImageView headerInfoButton;

    /**
     * Subclasses locate the three views first and pass them in, so the fields stay fixed for the
     * binding's life.
     */
    protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerTitle, TextView headerButton, ImageView headerInfoButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.headerButton = headerButton;
        this.headerInfoButton = headerInfoButton;
    }

    /**
     * Uses root for layout parameters, and adds the new view to root only when attachToRoot is
     * true.
     */
    public static HeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_offer_list_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the view is returned detached.
     */
    public static HeaderBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.element_loyalty_offer_list_header, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view inflated from element_loyalty_offer_list_header and casts the result to this
     * type.
     */
    public static HeaderBinding bind(View view) {
        return (HeaderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.element_loyalty_offer_list_header);
    }
}
