package redirection

import android.app.Activity
import android.net.Uri
import app.navigation.DeepLinkRouter
import deeplink.DeepLinkManager

/**
 * The screens' deep-link helper: records the link a screen was opened with ("bnext://<name>/<params>")
 * and opens its destination once the user can reach it.
 */
class Analytics(
    /** Opens the recorded link's destination from the activity (app.navigation.DashboardRedirector). */
    private val redirectIfAllowed: (activity: Activity, force: Boolean) -> Boolean
) {

    private val router = DeepLinkRouter()

    /** Records the link; the host names the destination and the path's segments are its params. */
    fun handleRedirect(scheme: String, host: String?, path: String?) {
        router.handleRedirection(host, path?.split("/") ?: emptyList())
    }

    /** Opens the recorded link from this screen when one is waiting and ready. */
    fun checkPending(activity: Activity) {
        if (DeepLinkManager.isEnabled() && DeepLinkManager.isReady()) {
            openRedirect(activity, false)
        }
    }

    /** Opens the recorded link ([force] skips the waiting/ready checks); a link is opened once. */
    fun openRedirect(activity: Activity, force: Boolean) {
        if (redirectIfAllowed(activity, force)) {
            DeepLinkManager.setActive(false)
        }
    }

    companion object {
        /** Drops any recorded link, e.g. when the session ends. */
        @JvmStatic
        fun clearSession() {
            DeepLinkManager.clear()
        }

        @JvmStatic
        fun getHost(url: String): String? = Uri.parse(url).host

        @JvmStatic
        fun getPath(url: String): String? = Uri.parse(url).path
    }
}
