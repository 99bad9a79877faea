package exchange

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** An exchange rate in the target currency, with up to four decimals: "20,1234 MXN" style per the locale. */
object ExchangeRateFormatter {

    fun formatExchangeRate(locale: Locale, rate: Double, currency: String): String {
        val format = NumberFormat.getCurrencyInstance(locale)
        val known = runCatching { format.currency = Currency.getInstance(currency) }.isSuccess
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 4
        if (known) return format.format(rate)
        val plain = NumberFormat.getNumberInstance(locale)
        plain.minimumFractionDigits = 2
        plain.maximumFractionDigits = 4
        return plain.format(rate) + " " + currency
    }
}
