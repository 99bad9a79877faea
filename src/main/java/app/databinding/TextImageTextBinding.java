/*
 * Gives access to the three text views and the icon of layout text_image_text, plus four protected
 * values kept for subclasses. Instances come from inflate, which builds the tree, or bind, which
 * wraps one already inflated; both use DataBindingUtil's default component.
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
 * Base binding for layout text_image_text: the views the binding holds.
 */
public abstract class TextImageTextBinding extends ViewDataBinding {

    public final TextView textOne;
    public final TextView textTwo;
    public final ImageView icon;
    public final TextView textThree;
    /**
     * This class only declares these four values; mCount is a boxed Integer, so it can hold null.
     */
    protected String mLabel;
    protected String mHint;
    protected Integer mCount;
    protected String mValue;

    /**
     * textOne, textTwo and textThree share a type, so passing them in the wrong order would
     * compile but swap the views.
     */
    protected TextImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textOne, TextView textTwo, ImageView icon, TextView textThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.icon = icon;
        this.textThree = textThree;
    }

    public static TextImageTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_image_text, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextImageTextBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.text_image_text, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TextImageTextBinding bind(View view) {
        return (TextImageTextBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_image_text);
    }
}
