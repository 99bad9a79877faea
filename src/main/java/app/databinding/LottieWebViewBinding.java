/*
 * Holds the root constraint layout, a WebView and a Lottie animation view of the lottie_web_view
 * layout, and provides inflate and bind entry points that return a binding typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.bnext.R;

/**
 * Base binding for layout lottie_web_view: the views the binding holds.
 */
public abstract class LottieWebViewBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    /**
     * The WebView from the layout; the binding only keeps the reference and sets nothing on it.
     */
    public final WebView fragmentDashboardB3xWebView;
    public final LottieAnimationView screenLoadingSpinner;

    /**
     * Views are stored in argument order: root layout, WebView, animation view. Their three types
     * differ, so a subclass that passes them out of order fails to compile instead of filling the
     * wrong field.
     */
    protected LottieWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, WebView fragmentDashboardB3xWebView, LottieAnimationView screenLoadingSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentDashboardB3xWebView = fragmentDashboardB3xWebView;
        this.screenLoadingSpinner = screenLoadingSpinner;
    }

    public static LottieWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lottie_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Standalone inflation with no parent and no attachment, so the caller attaches getRoot()
     * where it is needed.
     */
    public static LottieWebViewBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.lottie_web_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static LottieWebViewBinding bind(View view) {
        return (LottieWebViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.lottie_web_view);
    }
}
