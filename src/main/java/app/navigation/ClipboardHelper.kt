package app.navigation

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Helper class to simplify clipboard copy operations.
 */
object ClipboardHelper {

    /**
     * Tries to copy the given text to the system clipboard.
     *
     * @param labelName optional label/title for the clipboard item.
     * @param textToCopy the text to copy to the clipboard.
     * @param context the context used to access the ClipboardManager.
     * @return `true` if clipboard operation succeeded, otherwise `false`.
     */
    fun copyToClipboard(labelName: String? = null, textToCopy: String?, context: Context?): Boolean {
        // Retrieve the ClipboardManager system service if a context is available
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        // Returns false only when context is null or the service is not a ClipboardManager. A null
        // textToCopy is still set as the clip, and a null label becomes "label".
        clipboard?.let {
            // Create a new plain-text ClipData using label and text then set as primary clip
            val clip = ClipData.newPlainText(labelName ?: "label", textToCopy)
            it.setPrimaryClip(clip)
            return true
        } ?: return false
    }
}
