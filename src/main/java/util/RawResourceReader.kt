package util

import android.content.Context
import java.io.IOException

/**
 * Reads a raw resource (res/raw) of the app as UTF-8 text.
 */
object RawResourceReader {

    @Throws(IOException::class)
    fun readText(context: Context, rawId: Int): String =
        context.resources.openRawResource(rawId).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
