package validation

/**
 * Tells whether a text is a valid IBAN (ISO 13616): country code, two check digits and an account
 * part of letters and digits, 15 to 34 characters in all, whose mod-97 remainder is 1. Spaces are
 * not allowed; callers strip them.
 */
object IbanValidator {

    private val IBAN = Regex("^[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}$")

    @JvmStatic
    fun isValid(iban: String?): Boolean {
        val value = iban?.uppercase() ?: return false
        if (!IBAN.matches(value)) return false
        val rearranged = value.substring(4) + value.substring(0, 4)
        var remainder = 0
        for (c in rearranged) {
            val digits = if (c.isDigit()) c.digitToInt().toString() else (c - 'A' + 10).toString()
            for (d in digits) remainder = (remainder * 10 + d.digitToInt()) % 97
        }
        return remainder == 1
    }
}
