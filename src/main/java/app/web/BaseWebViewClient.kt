package app.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.net.URISyntaxException

/**
 * Web view client of the app's in-app pages: http(s) pages load in the web view, any other scheme
 * (tel:, mailto:, intent links) is handed to the app that handles it. An intent link is read as the
 * intent it describes, kept to browsable activities as a browser keeps it.
 */
open class BaseWebViewClient(protected val context: Context?) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        if (uri.scheme == "http" || uri.scheme == "https") return false
        return try {
            val intent = if (uri.scheme == "intent") {
                Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    component = null
                    selector = null
                }
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()))
            }
            context?.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        } catch (e: URISyntaxException) {
            false
        }
    }
}
