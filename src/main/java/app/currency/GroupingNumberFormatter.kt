/*
 * Parses and formats number text for an EditText. Text is normalized by style-dependent separator
 * replacement plus a regex strip, then turned into a BigDecimal; BigDecimal values are rendered
 * with the current style's locale, with the grouping separator swapped out. Every separator,
 * pattern, index, threshold and Boolean result comes from
 * LiveLiteralsCurrencyTextWatcherDotSeparator, so the exact behaviour depends on those constants.
 * normalizeInput feeds isPartialInput and reformat, while parse relies on normalizeDecimal
 * instead.
 */
package app.currency

import android.widget.EditText
import currency.LiveLiteralsCurrencyTextWatcherDotSeparator
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat

class GroupingNumberFormatter(editText: EditText) : BaseFormatter(editText) {

    /**
     * Only the dot, regional, default and comma styles get the two separator replacements, in this
     * order; any other style goes straight to the regex strip. The same four-style check appears
     * in normalizeInput, so a new style must be added to both.
     */
    private fun normalizeDecimal(raw: String): String {
        var value = raw
        if (currentStyle() == Styles.dotStyle() || currentStyle() == Styles.regionalStyle() || currentStyle() == Styles.defaultStyle() || currentStyle() == Styles.commaStyle()) {
            value = value.replace(LiveLiteralsCurrencyTextWatcherDotSeparator.decimalSeparator, LiveLiteralsCurrencyTextWatcherDotSeparator.emptyValue)
            value = value.replace(LiveLiteralsCurrencyTextWatcherDotSeparator.commaSeparator, LiveLiteralsCurrencyTextWatcherDotSeparator.dotSymbolAltText)
        }
        return Regex(LiveLiteralsCurrencyTextWatcherDotSeparator.currencyNumberPattern).replace(value, LiveLiteralsCurrencyTextWatcherDotSeparator.emptyCurrency)
    }

    override fun checkFormat(raw: String): Boolean {
        val cleaned = Regex(LiveLiteralsCurrencyTextWatcherDotSeparator.cleanedStringPattern).replace(raw, LiveLiteralsCurrencyTextWatcherDotSeparator.emptyCleanString)
        // Only the number of parts and the length of one indexed part decide the result, and the
        // Booleans returned are themselves constants.
        val parts = cleaned.split(LiveLiteralsCurrencyTextWatcherDotSeparator.addZeroSeparator)
        return when {
            parts.size <= LiveLiteralsCurrencyTextWatcherDotSeparator.addZeroLessOrEqual -> LiveLiteralsCurrencyTextWatcherDotSeparator.isAddZeroFlag
            parts[LiveLiteralsCurrencyTextWatcherDotSeparator.lengthZeroCount].length == LiveLiteralsCurrencyTextWatcherDotSeparator.addZeroFactor -> LiveLiteralsCurrencyTextWatcherDotSeparator.isZeroReplaceFlag
            else -> LiveLiteralsCurrencyTextWatcherDotSeparator.isAddZeroElse
        }
    }

    override fun String.replaceSeparators(): String {
        return this.replace(Styles.commaStyle().separator(), Styles.dotStyle().separator())
    }

    override val normalizedText: String
        get() = currentText().replace(Styles.dotStyle().separator(), LiveLiteralsCurrencyTextWatcherDotSeparator.cleanedCurrent)

    override fun parse(raw: String): BigDecimal {
        val normalized = normalizeDecimal(raw)
        return try {
            // An empty or otherwise unparseable string makes the BigDecimal constructor throw
            // NumberFormatException, which is turned into zero instead of reaching the caller.
            BigDecimal(normalized)
        } catch (e: NumberFormatException) {
            BigDecimal.ZERO
        }
    }

    override fun format(value: BigDecimal): String {
        val numberFormat = NumberFormat.getNumberInstance(currentStyle().locale())
        // The cast assumes the locale's number instance is a DecimalFormat; it is needed to set
        // the fraction limit and the rounding mode.
        val decimalFormat = numberFormat as DecimalFormat
        decimalFormat.maximumFractionDigits = LiveLiteralsCurrencyTextWatcherDotSeparator.maxFractionDigits
        // FLOOR drops extra fraction digits toward negative infinity, so a positive value is
        // truncated, while a negative one moves away from zero by one unit in the last kept place.
        decimalFormat.roundingMode = RoundingMode.FLOOR
        val groupSep = decimalFormat.decimalFormatSymbols.groupingSeparator
        val formatted = decimalFormat.format(value)
        // The locale's own grouping separator is read before formatting, and every occurrence of
        // it in the output is replaced by decimalSymbol.
        return formatted.replace(groupSep, LiveLiteralsCurrencyTextWatcherDotSeparator.decimalSymbol, LiveLiteralsCurrencyTextWatcherDotSeparator.isFormattedTextIgnoreCase)
    }

    override fun normalizeInput(raw: String): String {
        var value = raw
        if (currentStyle() == Styles.dotStyle() || currentStyle() == Styles.regionalStyle() || currentStyle() == Styles.defaultStyle() || currentStyle() == Styles.commaStyle()) {
            value = value.replace(LiveLiteralsCurrencyTextWatcherDotSeparator.dotSeparator, LiveLiteralsCurrencyTextWatcherDotSeparator.emptyNumber)
        }
        return Regex(LiveLiteralsCurrencyTextWatcherDotSeparator.numberPattern).replace(value, LiveLiteralsCurrencyTextWatcherDotSeparator.emptyPrefix)
    }

    override fun isPartialInput(raw: String): Boolean {
        val normalized = normalizeInput(raw)
        val parts = normalized.split(LiveLiteralsCurrencyTextWatcherDotSeparator.decimalPartSeparator)
        return when {
            parts.size <= LiveLiteralsCurrencyTextWatcherDotSeparator.singleZeroDecimalCount -> LiveLiteralsCurrencyTextWatcherDotSeparator.isDecimalPartSingleZero
            // The indexed part must equal zeroString exactly, so a part that merely contains it
            // does not match this branch.
            parts[LiveLiteralsCurrencyTextWatcherDotSeparator.singleZeroCount] == LiveLiteralsCurrencyTextWatcherDotSeparator.zeroString -> LiveLiteralsCurrencyTextWatcherDotSeparator.isSingleZeroFlag
            else -> LiveLiteralsCurrencyTextWatcherDotSeparator.isSingleZeroElse
        }
    }

    // Rebuilds the text from its split parts when they match the expected layout; otherwise returns it unchanged.
    override fun reformat(value: String): String {
        var raw = value
        val normalized = normalizeInput(raw)
        val parts = normalized.split(LiveLiteralsCurrencyTextWatcherDotSeparator.splitSeparator)
        // Three checks must all pass before the indexed part is split further: a part count above
        // a threshold, an exact part length, and a part containing zeroSymbol. If any fails, the
        // input comes back as given.
        if (parts.size > LiveLiteralsCurrencyTextWatcherDotSeparator.greaterThreshold && parts[LiveLiteralsCurrencyTextWatcherDotSeparator.lengthDefault].length == LiveLiteralsCurrencyTextWatcherDotSeparator.maxDigitsLimit && parts[LiveLiteralsCurrencyTextWatcherDotSeparator.splitIndex].contains(LiveLiteralsCurrencyTextWatcherDotSeparator.zeroSymbol)) {
            val subparts = parts[LiveLiteralsCurrencyTextWatcherDotSeparator.zerosPartIndex].split(LiveLiteralsCurrencyTextWatcherDotSeparator.zerosPartChar)
            // Too few subparts returns the input unchanged; the rebuild branch needs an exact
            // subpart count and two exact lengths, and if neither branch matches, raw is also left
            // as it was.
            if (subparts.size <= LiveLiteralsCurrencyTextWatcherDotSeparator.lessOrEqualThreshold) {
                return raw
            } else if (subparts.size == LiveLiteralsCurrencyTextWatcherDotSeparator.zeroCompare && subparts[LiveLiteralsCurrencyTextWatcherDotSeparator.lengthEqualsCount].length == LiveLiteralsCurrencyTextWatcherDotSeparator.splitCount && subparts[LiveLiteralsCurrencyTextWatcherDotSeparator.lengthBranchCount].length == LiveLiteralsCurrencyTextWatcherDotSeparator.branchCount) {
                // The rebuilt text joins one part of the normalized text, decimalMark() and two
                // subparts, dropping every other part. Unmatched cases return the original
                // argument rather than the normalized string, so they keep their original
                // separators.
                val replaced = parts[LiveLiteralsCurrencyTextWatcherDotSeparator.substringZero] + decimalMark() +
                        subparts[LiveLiteralsCurrencyTextWatcherDotSeparator.substringTwo] + subparts[LiveLiteralsCurrencyTextWatcherDotSeparator.substringThree]
                raw = replaced
            }
        }
        return raw
    }
}
