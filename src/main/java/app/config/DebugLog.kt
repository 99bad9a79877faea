package app.config

import android.util.Log

/** The app's log: debug lines and lifecycle messages under one tag. */
object DebugLog {
    private const val TAG = "Bnext"

    @JvmStatic
    fun logDebug(message: String?) {
        Log.d(TAG, message.orEmpty())
    }

    @JvmStatic
    fun logMessage(message: String?) {
        Log.i(TAG, message.orEmpty())
    }
}
