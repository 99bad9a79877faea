/*
 * Abstract binding for the capture_nie layout that holds a fixed toolbar, title and body text, a
 * main image, three numbered image and text pairs, and a capture button. The protected constructor
 * stores the eleven views it receives from a concrete subclass. The static inflate and bind
 * factories obtain that subclass through ViewDataBinding for R.layout.capture_nie.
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
import com.dravono.bnext.ui_toolkit.actions.BnextButton;
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar;

/**
 * Base binding for layout capture_nie: the views the binding holds.
 */
public abstract class CaptureNieBinding extends ViewDataBinding {

    public final BnextFixedToolbar toolbar;
    public final TextView body;
    public final BnextButton captureButton;
    public final ImageView image;
    public final ImageView step1Image;
    public final TextView step1Text;
    public final ImageView step2Image;
    public final TextView step2Text;
    public final ImageView step3Image;
    public final TextView step3Text;
    public final TextView title;

    /**
     * Four ImageView and five TextView arguments are positional, so a caller that reorders them
     * still compiles but binds the wrong view to each field.
     */
    protected CaptureNieBinding(Object _bindingComponent, View _root, int _localFieldCount, BnextFixedToolbar toolbar, TextView body, BnextButton captureButton, ImageView image, ImageView step1Image, TextView step1Text, ImageView step2Image, TextView step2Text, ImageView step3Image, TextView step3Text, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.body = body;
        this.captureButton = captureButton;
        this.image = image;
        this.step1Image = step1Image;
        this.step1Text = step1Text;
        this.step2Image = step2Image;
        this.step2Text = step2Text;
        this.step3Image = step3Image;
        this.step3Text = step3Text;
        this.title = title;
    }

    public static CaptureNieBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.capture_nie, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns a detached root, which the caller must attach or set as content.
     */
    public static CaptureNieBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.capture_nie, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CaptureNieBinding bind(View view) {
        return (CaptureNieBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.capture_nie);
    }
}
