package datetime

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates typed into the date inputs: their formats, how typed digits are laid into a format and
 * whether the result is a real date.
 */
object DateHelper {

    enum class DateStatus { OK, INCOMPLETE, WRONG }

    /**
     * A date format: the [placeholder] shown in an empty field (each D, M or Y is a digit slot,
     * anything else a separator) and the [pattern] the typed text is read with once its blanks are
     * removed.
     */
    enum class DateFormat(private val placeholder: String, private val pattern: String) {
        TYPE_1("DD / MM / YYYY", "dd/MM/yyyy"),
        TYPE_2("MM / YYYY", "MM/yyyy"),
        TYPE_3("DD / MM", "dd/MM"),
        TYPE_4("MM / YY", "MM/yy");

        fun placeholder(): String = placeholder

        fun inputPattern(): String = placeholder

        fun pattern(): String = pattern

        fun dateFormat(): String = pattern

        /** Checks a typed text against a date pattern. */
        fun formatter(): (String, String) -> DateStatus = { text, datePattern -> status(text, datePattern) }
    }

    /** Lays the digits of [raw] into the slots of [type]'s placeholder, with its separators. */
    fun formatInput(type: DateFormat, raw: String): String {
        val digits = raw.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (c in type.placeholder()) {
            if (next >= digits.length) break
            if (c == 'D' || c == 'M' || c == 'Y') out.append(digits[next++]) else out.append(c)
        }
        return out.toString()
    }

    fun status(text: String, pattern: String): DateStatus {
        val compact = text.filterNot { it.isWhitespace() }
        if (compact.length < pattern.length) return DateStatus.INCOMPLETE
        return if (parse(compact, pattern) != null) DateStatus.OK else DateStatus.WRONG
    }

    /** Reads [text] (blanks ignored) strictly with [pattern]; null when it is no such date. */
    fun parse(text: String?, pattern: String): Date? {
        val compact = text?.filterNot { it.isWhitespace() }
        if (compact.isNullOrEmpty() || compact.length != pattern.length) return null
        return try {
            if ('y' in pattern) {
                SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }.parse(compact)
            } else {
                // Without a year in the pattern, read the day and month in a leap year so 29/02 is accepted.
                SimpleDateFormat("$pattern yyyy", Locale.getDefault()).apply { isLenient = false }.parse("$compact 2000")
            }
        } catch (e: ParseException) {
            null
        }
    }

    /** Writes [date] with [pattern]; an empty text for no date. */
    fun format(date: Date?, pattern: String): String =
        date?.let { SimpleDateFormat(pattern, Locale.getDefault()).format(it) } ?: ""
}
