/*
 * Configures the whole screen from intent extras in onCreate. The toolbar is hidden or titled. The
 * web view gets JavaScript, DOM storage and BaseWebViewClient, plus an optional download listener.
 * The URL is loaded last, once every setting is in place. Back presses walk the page history
 * before leaving. The class is open and binding is protected, so subclasses can reach the web
 * view.
 */
package com.dravono.bnext.architecture.views.activities.contexts.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.WebViewBinding
import app.web.BaseWebViewClient
import com.dravono.bnext.R
import com.dravono.bnext.architecture.presenters.EmptyInjectableViewModel
import com.dravono.bnext.architecture.views.activities.base.GraphViewModelActivity
import com.dravono.bnext.ui_toolkit.navigation.BnextFixedToolbar

/**
 * In-app web page: loads BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG, titled with
 * BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG; BNEXT_WEBVIEW_SCREEN_BUNDLE_DISPLAY_TOOLBAR_TAG false hides
 * the toolbar, and with BNEXT_WEBVIEW_SCREEN_BUNDLE_CLOSE_ON_DOWNLOAD a download (a PDF, say) is
 * handed to the system and the screen closes.
 */
open class BnextWebviewActivity : GraphViewModelActivity<EmptyInjectableViewModel>() {

    override val presenter: EmptyInjectableViewModel by viewModels()

    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: WebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.web_view)
        setBinding(binding)

        // The extra defaults to true, so the toolbar is hidden only when a caller passes false
        // explicitly.
        if (!intent.getBooleanExtra(DISPLAY_TOOLBAR_EXTRA, true)) {
            findViewById<View>(R.id.component_bnext_toolbar)?.visibility = View.GONE
        }
        intent.getStringExtra(TITLE_EXTRA)?.let { findViewById<BnextFixedToolbar>(R.id.component_bnext_toolbar)?.setTitle(it) }

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = BaseWebViewClient(this)
        if (intent.getBooleanExtra(CLOSE_ON_DOWNLOAD_EXTRA, false)) {
            // Without a listener the web view ignores download links; with it, the file URL goes
            // to whichever app handles ACTION_VIEW and this screen closes.
            binding.webView.setDownloadListener { url, _, _, _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                finish()
            }
        }
        intent.getStringExtra(URL_EXTRA)?.let { binding.webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val URL_EXTRA = "BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG"
        const val TITLE_EXTRA = "BNEXT_WEBVIEW_SCREEN_BUNDLE_TITLE_TAG"
        const val DISPLAY_TOOLBAR_EXTRA = "BNEXT_WEBVIEW_SCREEN_BUNDLE_DISPLAY_TOOLBAR_TAG"
        const val CLOSE_ON_DOWNLOAD_EXTRA = "BNEXT_WEBVIEW_SCREEN_BUNDLE_CLOSE_ON_DOWNLOAD"
    }
}
