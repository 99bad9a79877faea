/*
 * Holds the icon, title and subtitle views of the image_two_text layout, plus protected slots for
 * an icon flag, a title and a subtitle; the static methods inflate that layout or bind an existing
 * view of it.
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
 * Base binding for layout image_two_text: the views the binding holds.
 */
public abstract class ImageTwoTextBinding extends ViewDataBinding {

    public final ImageView icon;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * These start at their Java defaults, false and null, since nothing in this class assigns
     * them.
     */
    protected boolean mShowIcon;
    protected String mTitle;
    protected String mSubtitle;

    protected ImageTwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates image_two_text under root; with attachToRoot false, the caller must add the
     * returned root view itself.
     */
    public static ImageTwoTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_two_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTwoTextBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.image_two_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ImageTwoTextBinding bind(View view) {
        return (ImageTwoTextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.image_two_text);
    }
}
