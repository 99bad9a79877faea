package app.navigation

/**
 * Takes the country prefix (+34, +52, the ones the phone formats know) off a phone number.
 */
object PhoneNumberPrefixCleaner {
    private val PREFIX = "^\\+(34|52)".toRegex()

    fun removePrefix(phoneNumberWithPrefix: String): String =
        phoneNumberWithPrefix.replace("\\s".toRegex(), "").replace(PREFIX, "")
}
