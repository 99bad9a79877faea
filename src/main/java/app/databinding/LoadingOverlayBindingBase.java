/*
 * Holds the progress bar, content layout and root frame of the loading_overlay layout together
 * with a protected loading flag. A binding comes from inflating that layout or from binding a view
 * already made from it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout loading_overlay: the views the binding holds.
 */
public abstract class LoadingOverlayBindingBase extends ViewDataBinding {

    public final ProgressBar progressBar;
    public final LinearLayout contentLayout;
    public final FrameLayout rootLayout;
    /**
     * A protected flag with the default value false; a subclass can set it.
     */
    protected boolean loading;

    protected LoadingOverlayBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, LinearLayout contentLayout, FrameLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates loading_overlay and, when attachToRoot is true, adds it to root; the returned
     * binding's fields point at views inside the new tree.
     */
    public static LoadingOverlayBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loading_overlay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LoadingOverlayBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.loading_overlay, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view passed in must be the root of a loading_overlay tree for the cast to hold.
     */
    public static LoadingOverlayBindingBase bind(View view) {
        return (LoadingOverlayBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.loading_overlay);
    }
}
