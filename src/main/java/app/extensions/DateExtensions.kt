package app.extensions

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/** The date this text holds in [pattern], or null when it is absent or doesn't match. */
fun String?.parseDate(pattern: String): Date? {
    this ?: return null
    return try {
        SimpleDateFormat(pattern, java.util.Locale.getDefault()).parse(this)
    } catch (e: ParseException) {
        null
    }
}

/** [date] written in [patternFormat] in the language of this context ("" for no date). */
fun Context.formatDate(date: Date?, patternFormat: String): String {
    date ?: return ""
    return SimpleDateFormat(patternFormat, resources.configuration.locales[0]).format(date)
}
