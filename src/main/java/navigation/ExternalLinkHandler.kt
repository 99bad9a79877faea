package navigation

import android.content.Intent
import android.net.Uri
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.webview.BnextWebviewActivity

/** Opens a link the server sends with its type: in the in-app webview, in an outside app or as a deeplink. */
object ExternalLinkHandler {

    /** An unknown type or a blank uri opens nothing. */
    fun open(activity: BaseViewModelActivity<*>, type: String, uri: String) {
        if (uri.isBlank()) return
        when (type) {
            "link" -> activity.startActivity(
                Intent(activity, BnextWebviewActivity::class.java).putExtra(BnextWebviewActivity.URL_EXTRA, uri)
            )
            "link_external" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // Only when some app can open it.
                if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
            }
            "deeplink" -> activity.launchDeeplink(uri)
        }
    }
}
