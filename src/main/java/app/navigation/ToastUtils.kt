package app.navigation

import android.widget.Toast
import app.config.DebugLog

/**
 * Toasts shown by the app, and the app version they are tagged with in the log. dismissAll cancels
 * the toast still on screen (on logout).
 */
class ToastUtils {

    companion object {
        private var current: Toast? = null
        private var version: String = ""

        fun initialize() {
            current = null
        }

        fun setVersion(version: String) {
            this.version = version
            DebugLog.logDebug("App version: $version")
        }

        fun dismissAll() {
            current?.cancel()
            current = null
        }
    }
}
