package analytics

import app.config.DebugLog

/**
 * Session events of the sign-in flow. No analytics service is wired, so the events are logged.
 */
object Analytics {

    @JvmStatic
    fun onLoginSuccess() {
        DebugLog.logDebug("Analytics: login success")
    }

    @JvmStatic
    fun reset() {
        DebugLog.logDebug("Analytics: session reset")
    }
}
