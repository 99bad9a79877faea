package text

/** Null-safe string checks of the log helpers. */
object StringHelper {

    /** The line break log messages are split at. */
    const val LINE_SEPARATOR = "\n"

    /** True for null or "". */
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** True when the string has at least one character. */
    @JvmStatic
    fun hasLength(value: String?): Boolean = !value.isNullOrEmpty()
}
