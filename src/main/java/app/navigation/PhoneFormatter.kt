/*
 * Formats and checks phone numbers for the two prefixes it knows, +34 with nine digits and +52
 * with ten, and compares a prefix and number against the pair stored through PreferencesHelper.
 * Whitespace is stripped before a pattern or check is applied.
 */
package app.navigation

import utils.StringUtils2

/*
* Formatters & Validators
* */
object PhoneFormatter {
    @JvmStatic
    fun formatPhone(prefix: String, phone: String?, withPrefix: Boolean): String {
        if (phone == null) // if we don't have phone, no in-format
            return ""

        val clearedPhone = phone.replace("[\\s]".toRegex(), "")
        val formattedPhone: String
        val phoneSize: Int
        val matchPattern: String
        val replacePattern: String
        // Example for +34: "612 34 56 78" is cleared to "612345678", matches three groups of three
        // and becomes "612 345 678".
        if (prefix == "+34") {
            phoneSize = 9
            matchPattern = "(\\d{3})(\\d{3})(\\d{3})"
            replacePattern = "$1 $2 $3"
        } else if (prefix == "+52") {
            phoneSize = 10
            matchPattern = "(\\d{2})(\\d{4})(\\d{4})"
            replacePattern = "$1 $2 $3"
        } else {
            phoneSize = 0
            matchPattern = ""
            replacePattern = ""
        }

        // When the count does not equal the expected size the formatted part is empty, so with
        // withPrefix the result is the prefix and a space alone.
        formattedPhone = if (StringUtils2.digitCount(phone) == phoneSize) {
            clearedPhone.replace(Regex(matchPattern), replacePattern)
        } else {
            ""
        }

        if (withPrefix)
            return "$prefix $formattedPhone"
        else
            return formattedPhone
    }

    fun isValidPhone(prefix: String?, phone: String): Boolean {
        val clearedPhone = phone.replace("[\\s]".toRegex(), "")
        val phoneSize: Int = if (prefix == "+34") {
            9
        } else if (prefix == "+52") {
            10
        } else
            0
        return StringUtils2.digitCount(clearedPhone) == phoneSize && StringUtils2.isDigitsOnly(clearedPhone)
    }

    fun isStoredValidatedPhone(prefix: String, phone: String): Boolean {
        val storedPhone = PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", "")
        // When no prefix was stored it defaults to +34, so only a +34 caller can match.
        val storedPhonePrefix = PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "+34")
        return storedPhone == phone && storedPhonePrefix == prefix
    }
}
