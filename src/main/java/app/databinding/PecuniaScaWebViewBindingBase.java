/*
 * Holds the single WebView of fragment_pecunia_sca_web_view, supplied by a subclass constructor.
 * It also offers the usual static factories to inflate or bind that layout through the library's
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravono.bnext.R;

/**
 * Base binding for layout fragment_pecunia_sca_web_view.
 */
public abstract class PecuniaScaWebViewBindingBase extends ViewDataBinding {

    public final WebView webView;

    protected PecuniaScaWebViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as given. The binding keeps a reference to this WebView for as long as the
        // binding itself is kept.
        this.webView = webView;
    }

    public static PecuniaScaWebViewBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pecunia_sca_web_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PecuniaScaWebViewBindingBase inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pecunia_sca_web_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static PecuniaScaWebViewBindingBase bind(View view) {
        // The cast fails with ClassCastException if the binding returned for the view is not of
        // this type.
        return (PecuniaScaWebViewBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pecunia_sca_web_view);
    }
}
