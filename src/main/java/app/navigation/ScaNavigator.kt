/*
 * Maps SCA mode codes to an enum and watches a WebView's visited URLs to report confirmation or
 * blocking to a listener. It also launches Error406NavHostActivity, with the mode as an extra, the
 * request code as the intent action and an optional initial bundle. The handled flag is
 * process-wide state that callers set and read through setHandled and isHandled; nothing in this
 * object resets it.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import app.hilt.fragments.SmsVerificationRequest2
import app.hilt.fragments.WebViewRequest
import app.web.BaseWebViewClient
import com.dravono.bnext.BnextApplication
import com.dravono.bnext.architecture.views.activities.contexts.sca.Error406NavHostActivity

object ScaNavigator {

    private var handled: Boolean = false

    enum class ScaMode(val code: String) {
        WEBVIEW("webview"),
        SMS("sms"),
        SCA_BLACKLIST("scaDeviceBlacklisted"),
        WEBVIEW_CLOSABLE("webview_closable")
    }

    /**
     * Any unknown or null code, including "webview", falls through to WEBVIEW.
     */
    fun modeFromCode(code: String?): ScaMode {
        return when (code) {
            ScaMode.SMS.code -> ScaMode.SMS
            ScaMode.SCA_BLACKLIST.code -> ScaMode.SCA_BLACKLIST
            ScaMode.WEBVIEW_CLOSABLE.code -> ScaMode.WEBVIEW_CLOSABLE
            else -> ScaMode.WEBVIEW
        }
    }

    class ScaWebViewClient(context: Context?, private val listener: Listener ): BaseWebViewClient(context) {

        interface Listener {
            fun onConfirmed()
            fun onBlocked(userBlocked:Boolean)
        }

        companion object {}

        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            val safeUrl = url ?: ""
            // Checks run in this order, so a URL that contains both /ko and /ok is reported as
            // blocked, and /user_blocked wins over /ok; every URL is still passed on to the base
            // client.
            if (safeUrl.contains("/ko") || safeUrl.contains("/authentication_expired") || safeUrl.contains("/authentication_already_used")) { // In the ko path:
                listener.onBlocked(false)
            }
            else if (safeUrl.contains("/user_blocked")) { // User blocked
                listener.onBlocked(true)
            }
            else if (safeUrl.contains("/ok")) { // Signature Confirmed:
                listener.onConfirmed()
            }
            super.doUpdateVisitedHistory(view, url, isReload)
        }

    }


    private fun buildBundle(scaOrderId:String?, url:String?, requestedMode: ScaMode?): Bundle? {
        val mode: ScaMode? = requestedMode
        val scaOrderHref: String? = url
        val orderId: String? = scaOrderId
        // Without an order id no bundle is built; a missing URL is accepted only in SMS mode,
        // whose request needs just the order id.
        if ((orderId == null) ||
            ((scaOrderHref == null) && (ScaMode.SMS != mode))) {
            return null
        }
        return if(mode == ScaMode.SMS) { SmsVerificationRequest2(orderId).toBundle() } else WebViewRequest(scaOrderHref ?: "", orderId).toBundle()
    }

    fun setHandled(value: Boolean) {
        handled = value
    }

    fun isHandled(): Boolean {
        return handled
    }

    fun startErrorActivity(scaMode: ScaMode?, requestCode:String, url:String?, scaOrderId: String? ) {
        val applicationStart = BnextApplication.instance()
        val nextIntent = Intent(applicationStart, Error406NavHostActivity::class.java)
        nextIntent.putExtra("SCA_MODE_PARAM", scaMode)
        nextIntent.action = requestCode
        val bundle = buildBundle(scaOrderId, url, scaMode)
        // When no bundle could be built the activity still starts, carrying only the mode and the
        // action.
        if (bundle != null) {
            nextIntent.putExtra("INITIAL_BUNDLE_PARAM", bundle)
        }
        BnextApplication.launchActivity(nextIntent)
    }

}
