/*
 * Holds the image and title views of the image_text layout; the static methods inflate that layout
 * or bind an existing view of it, each through the default binding component, and return the
 * binding typed as this class.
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
 * Base binding for layout image_text: the views the binding holds.
 */
public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView title;

    /**
     * The views arrive already found by the concrete binding; this constructor only keeps
     * references to them.
     */
    protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

    public static ImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTextBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from image_text, otherwise the cast to this type does not hold.
     */
    public static ImageTextBinding bind(View view) {
        return (ImageTextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_text);
    }
}
