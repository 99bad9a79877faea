/*
 * Holds the WebView of its layout in a non-null final field, set once through the constructor
 * after the root view and local field count reach ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.webkit.WebView webView;

    protected WebViewBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
      , @NonNull android.webkit.WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }


}
