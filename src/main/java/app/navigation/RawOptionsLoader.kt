package app.navigation

import android.content.Context
import com.google.gson.Gson

/** Reads a raw resource holding a JSON array of option labels. */
object RawOptionsLoader {

    fun readOptions(context: Context, rawRes: Int): Array<String> =
        context.resources.openRawResource(rawRes).bufferedReader().use {
            Gson().fromJson(it, Array<String>::class.java) ?: emptyArray()
        }
}
