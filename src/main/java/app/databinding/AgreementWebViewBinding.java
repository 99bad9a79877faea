/*
 * Holds a typed reference to the single WebView of the third-party agreement layout and inflates
 * that layout through the data-binding runtime. inflate supplies the default binding component and
 * hands off to inflateWithComponent, which passes the layout id to
 * ViewDataBinding.inflateInternal; the concrete binding built there stores the WebView through the
 * protected constructor.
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
 * Binding for the third-party agreement layout, which holds a single WebView.
 */
public abstract class AgreementWebViewBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so it stays the same view for as long as the binding
     * lives.
     */
    public final WebView webView;


    protected AgreementWebViewBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                      final WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static AgreementWebViewBinding inflate(final LayoutInflater _inflater, final ViewGroup _root,
                                                  final boolean _attachToRoot) {
        return inflateWithComponent(_inflater, _root, _attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated Use {@link AgreementWebViewBinding#inflate(LayoutInflater,
     * ViewGroup, boolean)}.
     */
    @Deprecated
    public static AgreementWebViewBinding inflateWithComponent(final LayoutInflater _inflater, final ViewGroup _root,
                                                               final boolean _attachToRoot,
                                                               final Object _bindingComponent) {
        // _root and _attachToRoot follow LayoutInflater: _root supplies layout parameters and,
        // when _attachToRoot is true, also receives the inflated view.
        return ViewDataBinding.inflateInternal(_inflater,
                R.layout.fragment_new_register_third_party_agrement_webview, _root, _attachToRoot, _bindingComponent);
    }

}
