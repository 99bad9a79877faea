package app.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web view client of the app's in-app pages: http(s) pages load in the web view, any other scheme
 * (tel:, mailto:, intent links) is handed to the app that handles it.
 */
open class BaseWebViewClient(protected val context: Context?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") return false
        return try {
            context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
