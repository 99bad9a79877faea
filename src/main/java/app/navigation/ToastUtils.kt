package app.navigation

import android.content.Context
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

        /** Shows the text in a short toast. */
        fun show(context: Context, message: String) {
            current = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
        }

        /** Shows the messages in one short toast, a line each. */
        fun showMessages(context: Context, messages: List<String>) = show(context, messages.joinToString("\n"))

        fun dismissAll() {
            current?.cancel()
            current = null
        }
    }
}
