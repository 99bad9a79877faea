/*
 * Declares the image and text views of the component_bnext_header_title layout. The inflate
 * overloads create the layout, and bind wraps an already inflated tree; each call passes the
 * default binding component.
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
 * Base binding for layout component_bnext_header_title: the views the binding holds.
 */
public abstract class HeaderTitleBaseBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView text;

    /**
     * Only subclasses construct this, after finding both views, so image and text are set once.
     */
    protected HeaderTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.text = text;
    }

    /**
     * root lends layout parameters, and the view is attached to root only if attachToRoot is true.
     */
    public static HeaderTitleBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_header_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view is neither attached nor given a container's
     * parameters.
     */
    public static HeaderTitleBaseBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.component_bnext_header_title, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view inflated from component_bnext_header_title and casts the library's result to
     * this type.
     */
    public static HeaderTitleBaseBinding bind(View view) {
        return (HeaderTitleBaseBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.component_bnext_header_title);
    }
}
