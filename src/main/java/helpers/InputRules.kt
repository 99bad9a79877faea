package helpers

import android.text.InputType
import validation.IbanValidator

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
        check = IbanValidator::isValid,
    )

    private const val IBAN_MIN_LENGTH = 15
}
