package helpers

import android.text.InputType
import java.math.BigInteger

/**
 * What a form field accepts: its keyboard, the characters that count, and when the value is
 * long enough and valid.
 */
object InputRules {

    class Rule(
        val inputType: Int,
        val minLength: Int,
        private val allowed: Regex,
        private val check: (String) -> Boolean,
    ) {
        /** The text without separators (spaces, dashes), upper-cased: the value that is checked. */
        fun normalize(text: String): String = text.filter { allowed.matches(it.toString()) }.uppercase()

        fun isValid(value: String): Boolean = check(value)
    }

    /** A bank account as an IBAN: letters and digits, spaces allowed between groups. */
    fun accountRule(): Rule = Rule(
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS or
            InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS,
        minLength = IBAN_MIN_LENGTH,
        allowed = Regex("[A-Za-z0-9]"),
        check = ::isIban,
    )

    /**
     * Country code, two check digits and up to 30 letters or digits, whose ISO 7064 mod 97-10
     * check (first four characters moved to the end, letters as 10..35) leaves 1.
     */
    private fun isIban(value: String): Boolean {
        if (!IBAN_FORMAT.matches(value)) return false
        val digits = (value.substring(4) + value.substring(0, 4))
            .map { if (it.isDigit()) it.toString() else (it - 'A' + 10).toString() }
            .joinToString("")
        return BigInteger(digits).mod(BigInteger.valueOf(97)).toInt() == 1
    }

    private const val IBAN_MIN_LENGTH = 15
    private val IBAN_FORMAT = Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")
}
