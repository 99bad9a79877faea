package app.navigation

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Parses the dates the server sends and formats dates for display (Spanish month names; the
 * capitalize flag upper-cases the first letter of each word, e.g. "12 Ene 2024").
 */
object DateFormatter {

    private val APP_LOCALE: Locale = Locale("es", "ES")

    /** The server's date and date-time forms, most specific first. */
    private val SERVER_PATTERNS = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS",
        "yyyy-MM-dd'T'HH:mm:ss",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd",
        "dd/MM/yyyy"
    )

    /** The date in [pattern], or null when the text does not match it. */
    @JvmStatic
    fun parse(date: String?, pattern: String): Date? {
        if (date.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(pattern, Locale.US).apply {
                if (pattern.endsWith("'Z'")) timeZone = TimeZone.getTimeZone("UTC")
            }.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    /** A server date in any of its forms; now when the text is not a date. */
    @JvmStatic
    fun parse(date: String): Date = parseDate(date) ?: Date()

    /** A server date in any of its forms, or null. */
    @JvmStatic
    fun parseDate(date: String?): Date? = SERVER_PATTERNS.firstNotNullOfOrNull { parse(date, it) }

    /** The date in [format] in the device's language. */
    @JvmStatic
    fun formatDate(context: Context?, date: Date?, format: String): String {
        date ?: return ""
        val locale = context?.resources?.configuration?.locales?.get(0) ?: APP_LOCALE
        return SimpleDateFormat(format, locale).format(date)
    }

    /** The timestamp (epoch milliseconds) in [pattern]. */
    @JvmStatic
    fun format(timestamp: Long, pattern: String, capitalize: Boolean): String {
        val text = SimpleDateFormat(pattern, APP_LOCALE).format(Date(timestamp))
        return if (capitalize) capitalizeWords(text) else text
    }

    /** The date text read with [inputFormat] and written with [outputFormat]; "" when it does not parse. */
    @JvmStatic
    fun reformat(inputDate: String?, inputFormat: String, outputFormat: String): String =
        parse(inputDate, inputFormat)?.let { SimpleDateFormat(outputFormat, APP_LOCALE).format(it) } ?: ""

    /** A formatted date as a list label: each word starts upper-case ("5 ene." gives "5 Ene."). */
    @JvmStatic
    fun formatDateLabel(date: String): String = capitalizeWords(date)

    /** The date is before now. */
    @JvmStatic
    fun isExpired(date: Date?): Boolean = date != null && date.before(Date())

    /** Someone born at [birthTimestamp] (epoch milliseconds) is at least [years] old today. */
    @JvmStatic
    fun isOfAge(birthTimestamp: Long, years: Int): Boolean {
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -years) }
        return birthTimestamp <= limit.timeInMillis
    }

    /** Whole minutes from now until the server date; negative once passed, 0 when it does not parse. */
    @JvmStatic
    fun minutesUntil(date: String): Int {
        val target = parseDate(date) ?: return 0
        return TimeUnit.MILLISECONDS.toMinutes(target.time - System.currentTimeMillis()).toInt()
    }

    private fun capitalizeWords(text: String): String =
        text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(APP_LOCALE) } }
}
