package app.navigation

import android.content.Context
import android.net.Uri
import java.io.IOException

object ImageUtils {

    /** The content of the picture at [uri] (a gallery pick), or null when it can't be read. */
    @JvmStatic
    fun getBytesFromUri(context: Context, uri: Uri?): ByteArray? {
        uri ?: return null
        return try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: IOException) {
            null
        } catch (e: SecurityException) {
            null
        }
    }
}
