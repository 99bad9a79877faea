package app.navigation

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Amounts as numbers: reads the amount texts the app shows or receives ("12.5", "-1.234,56 €")
 * back into numbers, rounds them, and writes signed token and money amounts for movement rows.
 */
object AmountFormatter {

    private val APP_LOCALE: Locale = Locale("es", "ES")

    /**
     * The number an amount text holds, 0.0 when it holds none. Currency symbols and spaces are
     * ignored; with both separators the last one is the decimal mark, a lone comma is one too, a
     * lone dot before three digits groups thousands.
     */
    @JvmStatic
    fun parseAmount(amount: String?): Double {
        var text = amount.orEmpty().filter { it.isDigit() || it == '.' || it == ',' || it == '-' }
        val decimalMark = when {
            text.contains(',') && text.contains('.') -> if (text.lastIndexOf(',') > text.lastIndexOf('.')) ',' else '.'
            text.contains(',') -> ','
            // "1.000": a dot followed by three digits groups thousands (money has two decimals).
            text.substringAfterLast('.', "").length == 3 -> ','
            else -> '.'
        }
        text = text.filter { it != if (decimalMark == ',') '.' else ',' }.replace(decimalMark, '.')
        return text.toDoubleOrNull() ?: 0.0
    }

    /** [value] rounded half up to [decimals] places. */
    @JvmStatic
    fun round(value: Number, decimals: Int): Double =
        BigDecimal(value.toString()).setScale(decimals, RoundingMode.HALF_UP).toDouble()

    /** A token amount after its sign ("+" or "-"), with up to two decimals, e.g. "+1.250,5". */
    @JvmStatic
    fun formatAmount(signal: String, amount: Number): String =
        signal + NumberFormat.getNumberInstance(APP_LOCALE).apply { maximumFractionDigits = 2 }.format(amount.toDouble())

    /** A euro amount after its sign, e.g. "-12,50 €". */
    @JvmStatic
    fun formatFiatAmount(signal: String, fiatAmount: Number): String = signal + CurrencyFormatter.format(fiatAmount)
}
