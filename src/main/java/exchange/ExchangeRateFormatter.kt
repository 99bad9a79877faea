package exchange

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/** An exchange rate in the target currency, with up to four decimals: "20,1234 MXN" style per the locale. */
object ExchangeRateFormatter {

    fun formatExchangeRate(locale: Locale, rate: Double, currency: String): String {
        val currencyFormat = NumberFormat.getCurrencyInstance(locale)
        val known = runCatching { currencyFormat.currency = Currency.getInstance(currency) }.isSuccess
        val format = if (known) currencyFormat else NumberFormat.getNumberInstance(locale)
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 4
        return if (known) format.format(rate) else format.format(rate) + " " + currency
    }
}
