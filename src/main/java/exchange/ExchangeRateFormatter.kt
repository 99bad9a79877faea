package exchange

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** An exchange rate in the target currency, with up to four decimals: "20,1234 MXN" style per the locale. */
object ExchangeRateFormatter {

    fun formatExchangeRate(locale: Locale, rate: Double, currency: String): String {
        val format = NumberFormat.getCurrencyInstance(locale)
        runCatching { format.currency = Currency.getInstance(currency) }
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 4
        return format.format(rate)
    }
}
