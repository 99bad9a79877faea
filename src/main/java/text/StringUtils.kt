package text

/** Text measures used by the input screens. */
object StringUtils {
    /** Number of characters of the text, 0 for null. */
    @JvmStatic
    fun countCharacters(value: String?): Int = value?.length ?: 0
}
