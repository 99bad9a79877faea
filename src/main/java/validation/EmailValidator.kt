package validation

/** Tells whether a text is a well-formed email address (local part, @, dotted domain). */
object EmailValidator {

    private val EMAIL = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    @JvmStatic
    fun isValid(email: String?): Boolean = email != null && EMAIL.matches(email.trim())
}
