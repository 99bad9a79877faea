/*
 * Holds the body text, header text and image of the image_header_body layout. A binding can be
 * obtained in three ways: inflate into a parent, inflate standalone, or bind to a view inflated
 * from that layout earlier, and all three use the library's default binding component.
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
 * Base binding for layout image_header_body: the views the binding holds.
 */
public abstract class ImageHeaderBodyBindingBase extends ViewDataBinding {

    public final TextView body;
    public final TextView header;
    public final ImageView image;

    protected ImageHeaderBodyBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView body, TextView header, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.header = header;
        this.image = image;
    }

    public static ImageHeaderBodyBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_header_body, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent, the root's layout_ attributes are not turned into layout params and the
     * view is not attached, so the caller adds it to a container itself.
     */
    public static ImageHeaderBodyBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_header_body, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast assumes the view is the root of an image_header_body layout.
     */
    public static ImageHeaderBodyBindingBase bind(View view) {
        return (ImageHeaderBodyBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_header_body);
    }
}
