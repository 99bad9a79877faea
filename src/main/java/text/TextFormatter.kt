package text

/** Display formatting of short texts such as list separators. */
object TextFormatter {

    /** The text with its first letter upper-case ("5 marzo" gives "5 Marzo"). */
    @JvmStatic
    fun format(text: String): String {
        val index = text.indexOfFirst { it.isLetter() }
        if (index < 0) return text
        return text.substring(0, index) + text[index].titlecase() + text.substring(index + 1)
    }
}
