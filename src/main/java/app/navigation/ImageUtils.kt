package app.navigation

import android.content.Context
import android.net.Uri

object ImageUtils {

    /** The content of the picture at [uri] (a gallery pick), or null when it can't be read. */
    @JvmStatic
    fun getBytesFromUri(context: Context, uri: Uri?): ByteArray? {
        uri ?: return null
        return context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
    }
}
