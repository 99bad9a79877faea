package app.currency

import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

class GroupingNumberFormatter(editText: EditText) : BaseFormatter(editText) {

    private fun normalizeDecimal(raw: String): String {
        var value = raw
        // Styles outside these four skip both separator swaps and only get the pattern strip.
        if (currentStyle() == Styles.dotStyle() || currentStyle() == Styles.regionalStyle() || currentStyle() == Styles.defaultStyle() || currentStyle() == Styles.commaStyle()) {
            value = value.replace(CurrencyTextWatcherDotSeparator.instance.decimalSeparator, CurrencyTextWatcherDotSeparator.instance.emptyValue)
            value = value.replace(CurrencyTextWatcherDotSeparator.instance.commaSeparator, CurrencyTextWatcherDotSeparator.instance.replacementSeparator)
        }
        return Regex(CurrencyTextWatcherDotSeparator.instance.currencyNumberPattern).replace(value, CurrencyTextWatcherDotSeparator.instance.emptyCurrency)
    }

    override fun checkFormat(raw: String): Boolean {
        val cleaned = Regex(CurrencyTextWatcherDotSeparator.instance.cleanedStringPattern).replace(raw, CurrencyTextWatcherDotSeparator.instance.emptyCleanString)
        val parts = cleaned.split(CurrencyTextWatcherDotSeparator.instance.addZeroSeparator)
        return when {
            parts.size <= CurrencyTextWatcherDotSeparator.instance.addZeroLessOrEqual -> CurrencyTextWatcherDotSeparator.instance.isAddZeroFlag
            parts[CurrencyTextWatcherDotSeparator.instance.lengthZeroCount].length == CurrencyTextWatcherDotSeparator.instance.addZeroFactor -> CurrencyTextWatcherDotSeparator.instance.isZeroReplaceFlag
            else -> CurrencyTextWatcherDotSeparator.instance.isAddZeroElse
        }
    }

    override fun String.replaceSeparators(): String {
        return this.replace(Styles.commaStyle().separator(), Styles.dotStyle().separator())
    }

    /**
     * This is recomputed on each read from the current text, with every dot-style separator
     * replaced.
     */
    override val normalizedText: String
        get() = currentText().replace(Styles.dotStyle().separator(), CurrencyTextWatcherDotSeparator.instance.cleanedCurrent)

    override fun parse(raw: String): BigDecimal {
        var input = raw
        // Comma-style separators are swapped before normalizeDecimal, which then applies its own
        // replacements to the result.
        if (currentStyle() == Styles.commaStyle()) {
            input = input.replace(Styles.commaStyle().separator(), CurrencyTextWatcherDotSeparator.instance.newTextDefault)
        }
        val normalized = normalizeDecimal(input)
        return try {
            BigDecimal(normalized)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }

    override fun format(value: BigDecimal): String {
        val numberFormat = NumberFormat.getNumberInstance(currentStyle().locale())
        // This throws ClassCastException if the number instance for this locale is not a
        // DecimalFormat.
        val decimalFormat = numberFormat as DecimalFormat
        decimalFormat.maximumFractionDigits = CurrencyTextWatcherDotSeparator.instance.maxFractionDigits
        // FLOOR rounds toward negative infinity, not toward zero. With two fraction digits
        // allowed, 1.239 shows as 1.23 but -1.231 shows as -1.24.
        decimalFormat.roundingMode = RoundingMode.FLOOR
        val groupSep = decimalFormat.decimalFormatSymbols.groupingSeparator
        val formatted = decimalFormat.format(value)
        // Every locale grouping separator becomes decimalSymbol. The last argument is replace's
        // ignoreCase flag, not a count.
        return formatted.replace(groupSep, CurrencyTextWatcherDotSeparator.instance.decimalSymbol, CurrencyTextWatcherDotSeparator.instance.isFormattedText)
    }

    override fun normalizeInput(raw: String): String {
        var value = raw
        if (currentStyle() == Styles.dotStyle() || currentStyle() == Styles.regionalStyle() || currentStyle() == Styles.defaultStyle() || currentStyle() == Styles.commaStyle()) {
            value = value.replace(CurrencyTextWatcherDotSeparator.instance.dotSeparator, CurrencyTextWatcherDotSeparator.instance.emptyNumber)
        }
        return Regex(CurrencyTextWatcherDotSeparator.instance.numberPattern).replace(value, CurrencyTextWatcherDotSeparator.instance.emptyPrefix)
    }

    override fun isPartialInput(raw: String): Boolean {
        val normalized = normalizeInput(raw)
        val parts = normalized.split(CurrencyTextWatcherDotSeparator.instance.decimalPartSeparator)
        return when {
            parts.size <= CurrencyTextWatcherDotSeparator.instance.singleZeroDecimalCount -> CurrencyTextWatcherDotSeparator.instance.isDecimalPartSingleZero
            parts[CurrencyTextWatcherDotSeparator.instance.singleZeroCount] == CurrencyTextWatcherDotSeparator.instance.zeroString -> CurrencyTextWatcherDotSeparator.instance.isSingleZeroFlag
            else -> CurrencyTextWatcherDotSeparator.instance.isSingleZeroElse
        }
    }

    // Rebuilds the text from its split parts when they match the expected layout; otherwise returns it unchanged.
    override fun reformat(value: String): String {
        var raw = value
        val normalized = normalizeInput(raw)
        val parts = normalized.split(CurrencyTextWatcherDotSeparator.instance.splitSeparator)
        // The size check is evaluated before the indexed lookups, so they run only on splits with
        // more than greaterThreshold parts.
        if (parts.size > CurrencyTextWatcherDotSeparator.instance.greaterThreshold && parts[CurrencyTextWatcherDotSeparator.instance.lengthDefault].length == CurrencyTextWatcherDotSeparator.instance.maxDigitsLimit && parts[CurrencyTextWatcherDotSeparator.instance.splitIndex].contains(CurrencyTextWatcherDotSeparator.instance.zeroSymbol)) {
            val subparts = parts[CurrencyTextWatcherDotSeparator.instance.zerosPartIndex].split(CurrencyTextWatcherDotSeparator.instance.zerosPartChar)
            // Too few subparts means there is nothing to rebuild, so the text is returned as
            // typed.
            if (subparts.size <= CurrencyTextWatcherDotSeparator.instance.lessOrEqualThreshold) {
                return raw
            } else if (subparts.size == CurrencyTextWatcherDotSeparator.instance.dotSymbolAlt && subparts[CurrencyTextWatcherDotSeparator.instance.lengthEqualsCount].length == CurrencyTextWatcherDotSeparator.instance.splitCount && subparts[CurrencyTextWatcherDotSeparator.instance.lengthBranchCount].length == CurrencyTextWatcherDotSeparator.instance.branchCount) {
                val replaced = parts[CurrencyTextWatcherDotSeparator.instance.substringZero] + decimalMark() +
                        subparts[CurrencyTextWatcherDotSeparator.instance.substringTwo] + subparts[CurrencyTextWatcherDotSeparator.instance.substringThree]
                raw = replaced
            }
        }
        return raw
    }
}
