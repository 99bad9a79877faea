package strings

/** Null-safe presence checks used by the dashboard's transaction list. */
object StringUtils2 {
    @JvmStatic
    fun hasValue(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isEmptyValue(value: String?): Boolean = value.isNullOrEmpty()
}
