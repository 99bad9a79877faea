package strings

/** Null-safe string checks used by the dashboard screens. */
object StringUtils {
    @JvmStatic
    fun isEqual(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun hasText(value: String?): Boolean = !value.isNullOrBlank()
}
