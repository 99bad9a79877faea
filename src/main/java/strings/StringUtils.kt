package strings

/** Null-safe string comparison used by the dashboard screens. */
object StringUtils {
    @JvmStatic
    fun isEqual(first: String?, second: String?): Boolean = first == second
}
