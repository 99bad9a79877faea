package app.navigation

import app.date.CurrencyUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/**
 * Formats money amounts the way the app shows them (Spanish conventions: "1.234,56 €") and builds
 * the phone-number usernames the API expects.
 */
object CurrencyFormatter {

    private const val DEFAULT_CURRENCY = "EUR"
    private val APP_LOCALE: Locale = Locale("es", "ES")

    /** The amount with two decimals and the currency's symbol, e.g. "1.234,56 €". */
    @JvmStatic
    @JvmOverloads
    fun format(amount: Number, currency: String? = DEFAULT_CURRENCY): String =
        currencyFormat(APP_LOCALE, currency, 2).format(amount.toDouble())

    /** The amount in the given locale's own currency and conventions. */
    @JvmStatic
    fun format(amount: Number, locale: Locale): String =
        NumberFormat.getCurrencyInstance(locale).format(amount.toDouble())

    /** The amount with two decimals and no symbol, e.g. "1.234,56". */
    @JvmStatic
    fun formatAmount(amount: Number): String = numberFormat(2, 2).format(amount.toDouble())

    /** The amount rounded to whole units with the currency's symbol, e.g. "1.235 €". */
    @JvmStatic
    fun formatWithoutDecimals(amount: Number, currency: String?): String =
        currencyFormat(APP_LOCALE, currency, 0).format(amount.toDouble())

    /** The amount with the decimals it has (none when whole) and the currency's symbol, e.g. "12 €", "12,50 €". */
    @JvmStatic
    fun toBnextCurrencyWithNoDecimals(amount: Number, currency: String?): String {
        val value = amount.toDouble()
        return if (value % 1.0 == 0.0) formatWithoutDecimals(value, currency) else format(value, currency)
    }

    /** The amount with two decimals followed by the currency code, e.g. "1,234.50 USDT". */
    @JvmStatic
    fun formatCurrency(amount: Double, currency: String?): String? {
        val formatted = DecimalFormat(CurrencyUtils.TWO_DECIMALS_PATTERN).format(amount)
        return if (currency.isNullOrBlank()) formatted else formatted + CurrencyUtils.TWO_DECIMALS_SEPARATOR + currency
    }

    /** The amount with as many decimals as it has (up to ten), e.g. "1,234.5". */
    @JvmStatic
    fun formatDecimal(amount: Double): String = DecimalFormat(CurrencyUtils.DECIMAL_PATTERN).format(amount)

    /** The phone number without spaces, dashes or other separators. */
    @JvmStatic
    fun reducePhoneNumber(phone: String?): String = phone.orEmpty().filter { it.isDigit() }

    /** The prefix joined with the phone number, e.g. "+34" and "600 111 222" give "+34600111222". */
    @JvmStatic
    fun joinPrefix(prefix: String, phone: String?): String = prefix + reducePhoneNumber(phone)

    private fun currencyFormat(locale: Locale, currency: String?, decimals: Int): NumberFormat =
        NumberFormat.getCurrencyInstance(locale).apply {
            runCatching { Currency.getInstance(currency ?: DEFAULT_CURRENCY) }.getOrNull()?.let { this.currency = it }
            minimumFractionDigits = decimals
            maximumFractionDigits = decimals
        }

    private fun numberFormat(minDecimals: Int, maxDecimals: Int): NumberFormat =
        NumberFormat.getNumberInstance(APP_LOCALE).apply {
            minimumFractionDigits = minDecimals
            maximumFractionDigits = maxDecimals
        }
}
