package localization

import android.content.Context

/** An option that shows as a text in the language of the given context. */
interface LocalizedLabel {
    fun getValue(context: Context?): String
}
