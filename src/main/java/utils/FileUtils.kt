package utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** Name, size and content of a file the user picked, read through its content URI. */
object FileUtils {

    /** Size in bytes, 0.0 when the provider does not tell it. */
    fun fileSize(context: Context, uri: Uri): Double =
        query(context, uri, OpenableColumns.SIZE)?.toDoubleOrNull() ?: 0.0

    /** Display name, or the last segment of the URI when the provider has none. */
    fun fileName(context: Context, uri: Uri): String =
        query(context, uri, OpenableColumns.DISPLAY_NAME) ?: uri.lastPathSegment.orEmpty()

    /** The whole content, or null when it cannot be read. */
    fun readBytes(context: Context, uri: Uri): ByteArray? =
        try {
            context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            null
        }

    private fun query(context: Context, uri: Uri, column: String): String? =
        try {
            context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                val index = cursor.getColumnIndex(column)
                if (index >= 0 && cursor.moveToFirst()) cursor.getString(index) else null
            }
        } catch (e: Exception) {
            null
        }
}
