package utils

import java.text.Normalizer

/** Null-safe string checks and small text helpers. */
object StringUtils2 {

    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(value: CharSequence?): Boolean = !value.isNullOrEmpty()

    /** Has something other than whitespace. */
    @JvmStatic
    fun hasText(value: CharSequence?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun startsWith(value: String?, prefix: String): Boolean = value?.startsWith(prefix) == true

    @JvmStatic
    fun trim(value: String?): String = value?.trim().orEmpty()

    /** How many digits the text holds. */
    @JvmStatic
    fun digitCount(value: CharSequence?): Int = value?.count { it.isDigit() } ?: 0

    @JvmStatic
    fun isDigitsOnly(value: CharSequence?): Boolean = !value.isNullOrEmpty() && value.all { it.isDigit() }

    /** The text lower-cased and without accents, for sorting and searching ("Álvaro" gives "alvaro"). */
    @JvmStatic
    fun normalize(value: String?): String =
        Normalizer.normalize(value.orEmpty(), Normalizer.Form.NFD).replace(DIACRITICS, "").lowercase()

    /** Both date-times fall on the same day ("yyyy-MM-dd..." texts compared by their date part). */
    @JvmStatic
    fun isSameDate(first: String?, second: String?): Boolean {
        if (first.isNullOrEmpty() || second.isNullOrEmpty()) return false
        return first.take(DATE_LENGTH) == second.take(DATE_LENGTH)
    }

    private val DIACRITICS = Regex("\\p{Mn}+")
    private const val DATE_LENGTH = 10
}
