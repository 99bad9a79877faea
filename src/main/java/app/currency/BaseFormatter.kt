package app.currency

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/** A way of writing amounts: its decimal separator and the locale that groups the digits. */
class Style(private val separator: String, private val locale: Locale) {
    fun separator(): String = separator
    fun locale(): Locale = locale
}

/** The amount styles the inputs use. */
object Styles {
    private val DOT = Style(".", Locale.US)
    private val COMMA = Style(",", Locale("es", "ES"))

    /** Decimal point, comma grouping ("1,234.50"). */
    fun dotStyle(): Style = DOT

    /** Decimal comma, dot grouping ("1.234,50"). */
    fun commaStyle(): Style = COMMA

    /** The device's own way of writing numbers. */
    fun regionalStyle(): Style {
        val symbols = (NumberFormat.getNumberInstance() as? DecimalFormat)?.decimalFormatSymbols
        return if (symbols?.decimalSeparator == ',') COMMA else DOT
    }

    /** The app's way (Spanish). */
    fun defaultStyle(): Style = COMMA
}

/**
 * Formats an amount input while the user types: groups the thousands and keeps at most the
 * currency's decimals, in the style of its currency type; parse reads the typed text back as a
 * number.
 */
open class BaseFormatter(private val editText: EditText) : TextWatcher {

    /** A currency as amount inputs show it: its code, its decimals and its style. */
    class CardType2 @JvmOverloads constructor(
        val currency: String,
        val decimals: Int = TWO_DECIMALS,
        val style: Style = Styles.defaultStyle()
    )

    /** Told the amount text after each change. */
    interface AmountChangeListener {
        fun onAmountChanged(amount: String)
    }

    object Defaults {
        fun defaultCardType(): CardType2 = CardType2(DEFAULT_CURRENCY)
    }

    private var cardType: CardType2 = Defaults.defaultCardType()
    private var selfChange = false

    fun setCurrencyType(type: CardType2) {
        cardType = type
    }

    fun currentStyle(): Style = cardType.style

    fun currentText(): String = editText.text?.toString().orEmpty()

    fun decimalMark(): String = currentStyle().separator()

    /** The text with the style's decimal separator turned into a point (normalizeInput already does it here). */
    open fun String.replaceSeparators(): String = replace(currentStyle().separator(), Styles.dotStyle().separator())

    /** The current text without grouping, with a decimal point. */
    open val normalizedText: String
        get() = normalizeInput(currentText())

    /**
     * The typed text as a number with a decimal point: a comma decimal mark turned into a point,
     * then everything but digits and points (the grouping spaces too) removed.
     */
    open fun normalizeInput(raw: String): String {
        val formattedText = if (decimalMark() == CurrencyTextWatcherLiterals.FORMATTED_COMMA) {
            raw.replace(CurrencyTextWatcherLiterals.FORMATTED_COMMA, CurrencyTextWatcherLiterals.FORMATTED_DOT)
        } else {
            raw
        }
        return formattedText.replace(CurrencyTextWatcherLiterals.NUMBER_FILTER_REGEX.toRegex(), CurrencyTextWatcherLiterals.NUMBER_FILTER_REPLACEMENT)
    }

    /** A point typed last, which this formatter reads as the decimal mark, is to be changed for the style's one. */
    open fun needChangeDecimalDotByDecimalComa(text: String): Boolean =
        decimalMark() != CurrencyTextWatcherLiterals.DECIMAL_CHECK_SYMBOL && text.endsWith(CurrencyTextWatcherLiterals.TRAILING_DOT) &&
            normalizeInput(text).endsWith(CurrencyTextWatcherLiterals.DECIMAL_CHECK_SYMBOL)

    /** The text is still being typed: it ends in the separator or in decimal zeros. */
    open fun isPartialInput(raw: String): Boolean {
        val numberParts = normalizeInput(raw).split(CurrencyTextWatcherLiterals.SINGLE_ZERO_SPLIT_CHAR)
        if (numberParts.size <= CurrencyTextWatcherLiterals.DECIMAL_ZERO_COUNT) return false
        val decimals = numberParts[CurrencyTextWatcherLiterals.SINGLE_ZERO_COUNT]
        return decimals.isEmpty() || decimals.endsWith(CurrencyTextWatcherLiterals.SINGLE_ZERO_TEXT)
    }

    /** The text has more decimals than the currency allows. */
    open fun checkFormat(raw: String): Boolean {
        val numberParts = normalizeInput(raw).split(CurrencyTextWatcherLiterals.DECIMAL_CHAR_SPECIAL)
        return numberParts.size > CurrencyTextWatcherLiterals.ADD_ZERO_LIMIT && numberParts[CurrencyTextWatcherLiterals.ADD_ZERO_LENGTH].length > cardType.decimals
    }

    /** The text with a single decimal mark (the style's) and no more decimals than allowed. */
    open fun reformat(value: String): String {
        val numberParts = normalizeInput(value).split(CurrencyTextWatcherLiterals.DECIMAL_CHAR_SECOND)
        if (numberParts.size <= 1) return numberParts.first()
        val decimals = numberParts.drop(1).joinToString("").take(cardType.decimals)
        return if (cardType.decimals == 0) numberParts.first() else numberParts.first() + decimalMark() + decimals
    }

    open fun parse(raw: String): BigDecimal = try {
        BigDecimal(normalizeInput(raw).ifEmpty { "0" })
    } catch (e: NumberFormatException) {
        BigDecimal.ZERO
    }

    open fun format(value: BigDecimal): String {
        val decimalFormat = NumberFormat.getNumberInstance(currentStyle().locale()) as DecimalFormat
        decimalFormat.maximumFractionDigits = cardType.decimals
        decimalFormat.roundingMode = RoundingMode.FLOOR
        // Thousands are grouped with spaces, which normalizeInput drops, never with a point.
        decimalFormat.decimalFormatSymbols = decimalFormat.decimalFormatSymbols.apply { groupingSeparator = CurrencyTextWatcherLiterals.SPACE_SEPARATOR.first() }
        return decimalFormat.format(value)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s.isNullOrEmpty()) return
        var raw = s.toString()
        if (needChangeDecimalDotByDecimalComa(raw)) {
            val lastDot = raw.lastIndexOf(CurrencyTextWatcherLiterals.LAST_DOT_SYMBOL)
            raw = raw.replaceRange(lastDot, lastDot + CurrencyTextWatcherLiterals.LAST_DOT_OFFSET, decimalMark())
        }
        val text = when {
            // A separator just typed is left as it is: the decimals are still to come.
            raw.endsWith(CurrencyTextWatcherLiterals.TRAILING_COMMA) || raw.endsWith(CurrencyTextWatcherLiterals.TRAILING_DOT) -> raw
            isPartialInput(raw) -> {
                // What is being typed after the separator is kept; only the integer part is regrouped.
                val reformatted = reformat(raw)
                val mark = decimalMark()
                if (!reformatted.contains(mark)) format(parse(reformatted))
                else format(parse(reformatted.substringBefore(mark))) + mark + reformatted.substringAfter(mark)
            }
            else -> format(parse(reformat(raw)))
        }
        if (text == s.toString()) return
        selfChange = true
        editText.setText(text)
        editText.setSelection(text.length)
        selfChange = false
    }

    companion object {
        private const val DEFAULT_CURRENCY = "EUR"
        private const val TWO_DECIMALS = 2

        @JvmStatic
        fun defaultFormatter(): CardType2 = Defaults.defaultCardType()

        @JvmStatic
        fun getMoneyFormatter(): CardType2 = CardType2(DEFAULT_CURRENCY, TWO_DECIMALS)

        @JvmStatic
        fun withDecimals(): CardType2 = CardType2(DEFAULT_CURRENCY, TWO_DECIMALS)

        @JvmStatic
        fun withoutDecimals(): CardType2 = CardType2(DEFAULT_CURRENCY, 0)

        /** The symbol of the app's currency. */
        @JvmStatic
        fun currencySymbol(): String = java.util.Currency.getInstance(DEFAULT_CURRENCY).getSymbol(Styles.defaultStyle().locale())
    }
}
