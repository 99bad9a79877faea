/*
 * Supplies every literal that CurrencyTextWatcherDotSeparator reads: empty replacement strings,
 * regex sources, dot and comma separators, branch results and small integer operands. Each public
 * getter checks isLiveLiteralsEnabled before anything else. When that flag is false, the getter
 * returns its private const default and never touches its cache. When it is true, the getter reads
 * its own private State field. On the first such read it fills that field by calling liveLiteral
 * with a key string and the same default, and from then on it returns the State's current value.
 * No getter reads another getter's field, so they can be called in any order, and the cache for
 * one literal has no effect on the others.
 */
package currency

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values used by CurrencyTextWatcherDotSeparator. While live literals are enabled,
// each value is read from a live literal state that is created on first use and then cached.
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
object LiveLiteralsCurrencyTextWatcherDotSeparator {

    // Default values for string literals
    private const val emptyValueDefault = ""
    /**
     * Several string defaults are empty, but each has its own constant, key and cache field. A
     * live change to one of them therefore leaves the others empty.
     */
    private const val cleanedCurrentDefault = ""
    private const val emptyNumberDefault = ""
    /**
     * The dot and comma here are one-character Strings. The Char defaults further down hold the
     * same characters as separate literals, for calls that take Char parameters, such as split
     * delimiters or a Char-to-Char replace.
     */
    private const val dotSymbolAltDefault = "."
    private const val commaSeparatorDefault = ","
    private const val dotSeparatorDefault = "."
    private const val newTextDefault = ""
    private const val emptyPrefixDefault = ""
    private const val emptyCurrencyDefault = ""
    private const val emptyCleanStringDefault = ""
    /**
     * Regex source text. The class [^0-9,] matches any single character that is neither an ASCII
     * digit nor a comma. Replacing every match with an empty string turns "1 234,50 x" into
     * "1234,50".
     */
    private const val numberPatternDefault = "[^0-9,]"
    /**
     * Same shape as the pattern above, but this one keeps dots instead of commas. Removing every
     * match turns "12,345.6 x" into "12345.6".
     */
    private const val currencyNumberPatternDefault = "[^0-9.]"
    /**
     * Same text as numberPatternDefault, but a separate constant with its own key. The two
     * patterns can therefore take different values when edited live.
     */
    private const val cleanedStringPatternDefault = "[^0-9,]"
    /**
     * The getter for this value is keyed as the argument of a contains call. That call is true
     * when the receiver holds this text anywhere: "05" contains "0", and "55" does not.
     */
    private const val zeroSymbolDefault = "0"
    private const val decimalSeparatorDefault = "."
    private const val zeroStringDefault = "0"
    // Default values for boolean literals
    private const val formattedTextDefault = true
    /**
     * These Boolean defaults are branch results. Their getters' keys name a when branch, such as
     * $branch, $branch-1 or $else, inside addZero or isTheDecimalPartASingleZero.
     */
    private const val addZeroFlagDefault = false
    private const val decimalPartSingleZeroDefault = false
    private const val zeroReplaceFlagDefault = true
    private const val singleZeroFlagDefault = true
    private const val addZeroElseDefault = false
    private const val singleZeroElseDefault = false

    // Default values for int literals
    private const val zeroCompareDefault = 2
    private const val greaterThresholdDefault = 1
    private const val lessOrEqualThresholdDefault = 1
    private const val singleZeroDecimalCountDefault = 1
    private const val currencyDigitsCountDefault = 0
    private const val maxDigitsLimitDefault = 3
    private const val branchCountDefault = 1
    private const val splitCountDefault = 1
    private const val lengthEqualsCountDefault = 0
    private const val lengthBranchCountDefault = 1
    private const val lengthZeroCountDefault = 1
    private const val lengthDefaultDefault = 1
    private const val singleZeroCountDefault = 1
    /**
     * The getter's key passes this value to setMaximumFractionDigits. A java.text.DecimalFormat
     * given 2 prints 1234.5678 as 1234.57 under its default half-even rounding.
     */
    private const val maxFractionDigitsDefault = 2
    private const val addZeroLessOrEqualDefault = 1
    private const val addZeroFactorDefault = 1
    /**
     * Index 1 selects the second element of a list. For example, "12,05".split(',') gives ["12",
     * "05"], and element 1 is "05".
     */
    private const val zerosPartIndexDefault = 1
    private const val splitIndexDefault = 1
    private const val substringZeroDefault = 0
    private const val substringTwoDefault = 0
    private const val substringThreeDefault = 1
    // Default values for char literals
    private const val decimalSymbolDefault = '.'
    private const val addZeroSeparatorDefault = ','
    private const val decimalPartSeparatorDefault = ','
    private const val splitSeparatorDefault = ','
    private const val zerosPartCharDefault = '0'

    /**
     * Because the enabled check comes before the cache, switching live literals off makes this
     * getter return the constant again, even after a State has been cached.
     */
    val emptyValue: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return emptyValueDefault
            }
            // The field is copied into a local so that the null check can smart-cast it. Kotlin
            // cannot smart-cast a mutable property read twice, so reading the field directly would
            // not compile as non-null here.
            var cache = emptyValueCache
            if (cache == null) {
                // The key names this literal's position: argument 1 of a replace whose result is
                // the receiver of another replace, in the formattedText branch of
                // getNumberWithoutSpacesAndWithDotAsDecimalSymbolToGetCurrencyNumber.
                cache = liveLiteral(
                    "String\$arg-1\$call-replace\$\$\$this\$call-replace" +
                        "\$branch\$if\$val-formattedText" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimalSymbolToGetCurrencyNumber" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    emptyValueDefault,
                )
                // The State is stored only after it is created, so liveLiteral runs once per
                // getter while the field stays set, and later reads go straight to the cached
                // State.
                emptyValueCache = cache
            }
            // Reading State.value during composition registers the read with Compose's snapshot
            // system. A later change to this State then recomposes the code that used it.
            return cache.value
        }
    /**
     * Stays null until the first read made with live literals enabled, and only the getter above
     * assigns it.
     */
    private var emptyValueCache: State<String>? = null

    /**
     * Keyed as argument 1 of a replace in getCleanedCurrent, which is the replacement text. With
     * the empty default, whatever that call matches is deleted.
     */
    val cleanedCurrent: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return cleanedCurrentDefault
            }
            var cache = cleanedCurrentCache
            if (cache == null) {
                // If this key string is changed, liveLiteral returns a different State, and any
                // value already set under the old key is no longer read here.
                cache = liveLiteral(
                    "String" +
                        "\$arg-1\$call-replace" +
                        "\$fun-getCleanedCurrent" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    cleanedCurrentDefault,
                )
                cleanedCurrentCache = cache
            }
            return cache.value
        }
    private var cleanedCurrentCache: State<String>? = null

    /**
     * Keyed as argument 1 of the replace whose argument 0 is dotSeparator, in
     * getNumberWithoutSpacesAndWithDotAsDecimaSymbol. Together with the defaults, "1.234,5"
     * becomes "1234,5".
     */
    val emptyNumber: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return emptyNumberDefault
            }
            var cache = emptyNumberCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-1\$call-replace" +
                        "\$branch\$if\$val-formattedText" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimaSymbol" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    emptyNumberDefault
                )
                emptyNumberCache = cache
            }
            return cache.value
        }
    private var emptyNumberCache: State<String>? = null

    /**
     * Argument 1, the replacement, of the replace whose key matches commaSeparator's except for
     * the argument index. With the defaults, "1234,5".replace(",", ".") gives "1234.5".
     */
    val dotSymbolAltText: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return dotSymbolAltDefault
            }
            var cache = dotSymbolAltCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-1\$call-replace" +
                        "\$branch\$if\$val-formattedText" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimalSymbolToGetCurrencyNumber" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    dotSymbolAltDefault
                )
                dotSymbolAltCache = cache
            }
            return cache.value
        }
    private var dotSymbolAltCache: State<String>? = null

    /**
     * Keyed as the replacement text of a replace in the newText branch of getCurrencyNumber. The
     * empty default removes each match.
     */
    val newText: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return newTextDefault
            }
            var cache = newTextCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-1\$call-replace" +
                        "\$branch\$if\$val-newText" +
                        "\$fun-getCurrencyNumber" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    newTextDefault
                )
                newTextCache = cache
            }
            return cache.value
        }
    private var newTextCache: State<String>? = null

    /**
     * Argument 0 of the same replace that takes emptyNumber. This pair applies to
     * getNumberWithoutSpacesAndWithDotAsDecimaSymbol, not to the similarly named function that the
     * commaSeparator pair is keyed to.
     */
    val dotSeparator: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return dotSeparatorDefault
            }
            var cache = dotSeparatorCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-0\$call-replace" +
                        "\$branch\$if\$val-formattedText" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimaSymbol" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    dotSeparatorDefault
                )
                dotSeparatorCache = cache
            }
            return cache.value
        }
    private var dotSeparatorCache: State<String>? = null

    /**
     * Argument 0 of the comma-to-dot replace. That replace receives the result of the inner
     * decimalSeparator/emptyValue replace, so the dots are removed before the commas become dots.
     */
    val commaSeparator: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return commaSeparatorDefault
            }
            var cache = commaSeparatorCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-0\$call-replace" +
                        "\$branch\$if\$val-formattedText" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimalSymbolToGetCurrencyNumber" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    commaSeparatorDefault
                )
                commaSeparatorCache = cache
            }
            return cache.value
        }
    private var commaSeparatorCache: State<String>? = null

    /**
     * Argument 1 of the replace that takes numberPattern as a Regex. With the defaults, "1 234,50
     * x" loses every non-digit, non-comma character and becomes "1234,50".
     */
    val emptyPrefix: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return emptyPrefixDefault
            }
            var cache = emptyPrefixCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-1\$call-replace" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimaSymbol" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    emptyPrefixDefault
                )
                emptyPrefixCache = cache
            }
            return cache.value
        }
    private var emptyPrefixCache: State<String>? = null

    /**
     * Pairs with currencyNumberPattern in the currency-number function. With the defaults,
     * "12,345.6 x" becomes "12345.6", which keeps the dot and drops the comma.
     */
    val emptyCurrency: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return emptyCurrencyDefault
            }
            var cache = emptyCurrencyCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-1\$call-replace" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimalSymbolToGetCurrencyNumber" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    emptyCurrencyDefault
                )
                emptyCurrencyCache = cache
            }
            return cache.value
        }
    private var emptyCurrencyCache: State<String>? = null

    /**
     * Keyed to the cleanString value in addZero, where it replaces each match of
     * cleanedStringPattern. With the defaults, "5,3 x" becomes "5,3".
     */
    val emptyCleanString: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return emptyCleanStringDefault
            }
            var cache = emptyCleanStringCache
            if (cache == null) {
                cache = liveLiteral(
                    "String\$arg-1\$call-replace" +
                        "\$val-cleanString" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    emptyCleanStringDefault
                )
                emptyCleanStringCache = cache
            }
            return cache.value
        }
    private var emptyCleanStringCache: State<String>? = null

    /**
     * Returns the pattern source text, not a Regex. The toRegex call named in the key compiles it.
     * A live value therefore has to stay valid regex syntax, or toRegex throws
     * PatternSyntaxException.
     */
    val numberPattern: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return numberPatternDefault
            }
            var cache = numberPatternCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$\$\$this\$call-toRegex" +
                        "\$arg-0\$call-replace" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimaSymbol" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    numberPatternDefault
                )
                numberPatternCache = cache
            }
            return cache.value
        }
    private var numberPatternCache: State<String>? = null

    /**
     * The dot-keeping pattern, keyed to
     * getNumberWithoutSpacesAndWithDotAsDecimalSymbolToGetCurrencyNumber. Editing it changes which
     * characters survive before that function's other replaces run.
     */
    val currencyNumberPattern: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return currencyNumberPatternDefault
            }
            var cache = currencyNumberPatternCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$\$\$this\$call-toRegex" +
                        "\$arg-0\$call-replace" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimalSymbolToGetCurrencyNumber" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    currencyNumberPatternDefault
                )
                currencyNumberPatternCache = cache
            }
            return cache.value
        }

    private var currencyNumberPatternCache: State<String>? = null

    /**
     * Used in addZero to build cleanString. It shares its text with numberPattern, but has its own
     * State, so the two can differ.
     */
    val cleanedStringPattern: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return cleanedStringPatternDefault
            }
            var cache = cleanedStringPatternCache
            if (cache == null) {
                cache = liveLiteral(
                    "String\$\$\$this\$call-toRegex" +
                        "\$arg-0\$call-replace" +
                        "\$val-cleanString" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    cleanedStringPatternDefault
                )
                cleanedStringPatternCache = cache
            }
            return cache.value
        }

    private var cleanedStringPatternCache: State<String>? = null

    /**
     * The argument of contains in a condition of needToReplaceZero. The receiver is element
     * splitIndex of a split, so "12,05" split on ',' yields "05", which contains "0".
     */
    val zeroSymbol: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return zeroSymbolDefault
            }
            var cache = zeroSymbolCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-0\$call-contains" +
                        "\$branch\$cond\$if\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    zeroSymbolDefault
                )
                zeroSymbolCache = cache
            }
            return cache.value
        }

    private var zeroSymbolCache: State<String>? = null

    /**
     * Argument 0 of the inner replace, whose argument 1 is emptyValue. The result of that replace
     * feeds the comma-to-dot replace. With the defaults, "1.234,5" becomes "1234,5" and then
     * "1234.5".
     */
    val decimalSeparator: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return decimalSeparatorDefault
            }
            var cache = decimalSeparatorCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-0\$call-replace" +
                        "\$\$\$this\$call-replace" +
                        "\$branch\$if\$val-formattedText" +
                        "\$fun-getNumberWithoutSpacesAndWithDotAsDecimalSymbolToGetCurrencyNumber" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    decimalSeparatorDefault
                )
                decimalSeparatorCache = cache
            }
            return cache.value
        }
    private var decimalSeparatorCache: State<String>? = null

    /**
     * The right-hand side of == in the second when condition of isTheDecimalPartASingleZero. The
     * left-hand side is element singleZeroCount of the split, so for "12,0" that is "0" == "0".
     */
    val zeroString: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return zeroStringDefault
            }
            var cache = zeroStringCache
            if (cache == null) {
                cache = liveLiteral(
                    "String" +
                        "\$arg-1\$call-EQEQ" +
                        "\$cond-1\$when" +
                        "\$fun-isTheDecimalPartASingleZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    zeroStringDefault
                )
                zeroStringCache = cache
            }
            return cache.value
        }
    private var zeroStringCache: State<String>? = null

    /**
     * Right-hand operand of an == inside nested conditions of needToReplaceZero. Changing it
     * changes only that comparison.
     */
    val zeroCompare: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return zeroCompareDefault
            }
            var cache = zeroCompareCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-EQEQ" +
                        "\$cond\$cond\$cond-1\$if" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    zeroCompareDefault
                )
                zeroCompareCache = cache
            }
            return cache.value
        }
    private var zeroCompareCache: State<Int>? = null

    /**
     * Right-hand operand of a > comparison in a condition of needToReplaceZero. With the default,
     * only values of 2 or more pass.
     */
    val greaterThreshold: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return greaterThresholdDefault
            }
            var cache = greaterThresholdCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-greater" +
                        "\$cond\$cond\$cond\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    greaterThresholdDefault
                )
                greaterThresholdCache = cache
            }
            return cache.value
        }
    private var greaterThresholdCache: State<Int>? = null

    /**
     * Right-hand operand of a <= comparison in a branch condition of needToReplaceZero. With the
     * default, values of 1 or less pass.
     */
    val lessOrEqualThreshold: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return lessOrEqualThresholdDefault
            }
            var cache = lessOrEqualThresholdCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-lessOrEqual" +
                        "\$cond\$if\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    lessOrEqualThresholdDefault
                )
                lessOrEqualThresholdCache = cache
            }
            return cache.value
        }
    private var lessOrEqualThresholdCache: State<Int>? = null

    /**
     * Result of the second when branch in addZero. That branch is reached when element 1 of the
     * split has length addZeroFactor. For example, "5,3" gives "3", whose length is 1, so the
     * result is true.
     */
    val isZeroReplaceFlag: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return zeroReplaceFlagDefault
            }
            var cache = zeroReplaceFlagCache
            if (cache == null) {
                cache = liveLiteral(
                    "Boolean" +
                        "\$branch-1\$when" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    zeroReplaceFlagDefault
                )
                zeroReplaceFlagCache = cache
            }
            return cache.value
        }
    private var zeroReplaceFlagCache: State<Boolean>? = null

    /**
     * Result of the second when branch in isTheDecimalPartASingleZero, which is taken when element
     * 1 equals zeroString. For "12,0", it returns true.
     */
    val isSingleZeroFlag: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return singleZeroFlagDefault
            }
            var cache = singleZeroFlagCache
            if (cache == null) {
                cache = liveLiteral(
                    "Boolean" +
                        "\$branch-1\$when" +
                        "\$fun-isTheDecimalPartASingleZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    singleZeroFlagDefault
                )
                singleZeroFlagCache = cache
            }
            return cache.value
        }

    private var singleZeroFlagCache: State<Boolean>? = null

    /**
     * The else result of addZero's when, used when neither condition above matches. For "5,30",
     * element 1 "30" has length 2, so the result is false, provided the first condition also
     * fails.
     */
    val isAddZeroElse: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return addZeroElseDefault
            }
            var cache = addZeroElseCache
            if (cache == null) {
                cache = liveLiteral(
                    "Boolean" +
                        "\$else\$when" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    addZeroElseDefault
                )
                addZeroElseCache = cache
            }
            return cache.value
        }
    private var addZeroElseCache: State<Boolean>? = null

    /**
     * The else result of isTheDecimalPartASingleZero. For "12,5", element 1 is "5" and not "0", so
     * the result falls through to false, provided the first condition also fails.
     */
    val isSingleZeroElse: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return singleZeroElseDefault
            }
            var cache = singleZeroElseCache
            if (cache == null) {
                cache = liveLiteral(
                    "Boolean" +
                        "\$else\$when" +
                        "\$fun-isTheDecimalPartASingleZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    singleZeroElseDefault
                )
                singleZeroElseCache = cache
            }
            return cache.value
        }

    private var singleZeroElseCache: State<Boolean>? = null

    /**
     * Right-hand operand of the <= that forms the first when condition in
     * isTheDecimalPartASingleZero. When that condition holds, the function returns
     * isDecimalPartSingleZero.
     */
    val singleZeroDecimalCount: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return singleZeroDecimalCountDefault
            }
            var cache = singleZeroDecimalCountCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-lessOrEqual" +
                        "\$cond\$when" +
                        "\$fun-isTheDecimalPartASingleZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    singleZeroDecimalCountDefault
                )
                singleZeroDecimalCountCache = cache
            }
            return cache.value
        }

    private var singleZeroDecimalCountCache: State<Int>? = null

    /**
     * Right-hand operand of the <= in addZero's first when condition. When that condition matches,
     * addZero yields isAddZeroFlag without checking the part length.
     */
    val addZeroLessOrEqual: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return addZeroLessOrEqualDefault
            }
            var cache = addZeroLessOrEqualCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-lessOrEqual" +
                        "\$cond\$when" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    addZeroLessOrEqualDefault
                )
                addZeroLessOrEqualCache = cache
            }
            return cache.value
        }
    private var addZeroLessOrEqualCache: State<Int>? = null

    /**
     * Right-hand side of the length comparison in addZero's second condition. The left-hand side
     * is the length of element lengthZeroCount of numberParts.
     */
    val addZeroFactor: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return addZeroFactorDefault
            }
            var cache = addZeroFactorCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-EQEQ" +
                        "\$cond-1\$when" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    addZeroFactorDefault
                )
                addZeroFactorCache = cache
            }
            return cache.value
        }
    private var addZeroFactorCache: State<Int>? = null

    /**
     * Result of addZero's first when branch. That branch is checked before the length test, so
     * when its condition holds the result is false.
     */
    val isAddZeroFlag: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return addZeroFlagDefault
            }
            var cache = addZeroFlagCache
            if (cache == null) {
                cache = liveLiteral(
                    "Boolean" +
                        "\$branch" +
                        "\$when" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    addZeroFlagDefault,
                )
                addZeroFlagCache = cache
            }
            return cache.value
        }
    private var addZeroFlagCache: State<Boolean>? = null

    /**
     * Result of the first when branch in isTheDecimalPartASingleZero. That branch is checked
     * before the "0" equality, so when it matches, the answer is false.
     */
    val isDecimalPartSingleZero: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return decimalPartSingleZeroDefault
            }
            var cache = decimalPartSingleZeroCache
            if (cache == null) {
                cache = liveLiteral(
                    "Boolean" +
                        "\$branch" +
                        "\$when" +
                        "\$fun-isTheDecimalPartASingleZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    decimalPartSingleZeroDefault
                )
                decimalPartSingleZeroCache = cache
            }
            return cache.value
        }

    private var decimalPartSingleZeroCache: State<Boolean>? = null

    /**
     * Argument 2 of a Char replace in getFormattedText, which is ignoreCase for Kotlin's
     * String.replace. It travels with decimalSymbol, the replacement Char in that same call.
     */
    val isFormattedTextIgnoreCase: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return formattedTextDefault
            }
            var cache = formattedTextIgnoreCaseCache
            if (cache == null) {
                cache = liveLiteral(
                    "Boolean" +
                        "\$arg-2\$call-replace" +
                        "\$fun-getFormattedText" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    formattedTextDefault
                )
                formattedTextIgnoreCaseCache = cache
            }
            return cache.value
        }
    private var formattedTextIgnoreCaseCache: State<Boolean>? = null

    /**
     * The replacement Char in getFormattedText. Whatever Char that call matches becomes '.', so a
     * formatter output of "1,5" would read "1.5" if a comma were the matched Char.
     */
    val decimalSymbol: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return decimalSymbolDefault
            }
            var cache = decimalSymbolCache
            if (cache == null) {
                cache = liveLiteral(
                    "Char" +
                        "\$arg-1\$call-replace" +
                        "\$fun-getFormattedText" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    decimalSymbolDefault
                )
                decimalSymbolCache = cache
            }
            return cache.value
        }
    private var decimalSymbolCache: State<Char>? = null

    /**
     * First vararg delimiter of the split that builds numberParts in addZero. "5,3" gives ["5",
     * "3"]. With no comma, the list has only one element.
     */
    val addZeroSeparator: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return addZeroSeparatorDefault
            }
            var cache = addZeroSeparatorCache
            if (cache == null) {
                cache = liveLiteral(
                    "Char" +
                        "\$0\$vararg\$arg-0\$call-split" +
                        "\$val-numberParts" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    addZeroSeparatorDefault
                )
                addZeroSeparatorCache = cache
            }
            return cache.value
        }
    private var addZeroSeparatorCache: State<Char>? = null

    /**
     * Delimiter for numberParts in isTheDecimalPartASingleZero. "12,0" gives ["12", "0"], which is
     * the list that singleZeroCount indexes into.
     */
    val decimalPartSeparator: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return decimalPartSeparatorDefault
            }
            var cache = decimalPartSeparatorCache
            if (cache == null) {
                cache = liveLiteral(
                    "Char" +
                        "\$0\$vararg\$arg-0\$call-split" +
                        "\$val-numberParts" +
                        "\$fun-isTheDecimalPartASingleZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    decimalPartSeparatorDefault
                )
                decimalPartSeparatorCache = cache
            }
            return cache.value
        }
    private var decimalPartSeparatorCache: State<Char>? = null

    /**
     * Delimiter for numberParts in needToReplaceZero. The index getters below read the resulting
     * list, such as element 1 for "12,05".
     */
    val splitSeparator: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return splitSeparatorDefault
            }
            var cache = splitSeparatorCache
            if (cache == null) {
                cache = liveLiteral(
                    "Char" +
                        "\$0\$vararg\$arg-0\$call-split" +
                        "\$val-numberParts" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    splitSeparatorDefault
                )
                splitSeparatorCache = cache
            }
            return cache.value
        }
    private var splitSeparatorCache: State<Char>? = null

    /**
     * Delimiter for the zerosPart split in needToReplaceZero. Splitting on '0' drops every zero,
     * so "1005".split('0') gives ["1", "", "5"].
     */
    val zerosPartChar: Char
        get() {
            if (!isLiveLiteralsEnabled) {
                return zerosPartCharDefault
            }
            var cache = zerosPartCharCache
            if (cache == null) {
                cache = liveLiteral(
                    "Char" +
                        "\$0\$vararg\$arg-0\$call-split" +
                        "\$val-zerosPart" +
                        "\$branch\$if\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    zerosPartCharDefault
                )
                zerosPartCharCache = cache
            }
            return cache.value
        }
    private var zerosPartCharCache: State<Char>? = null

    /**
     * Index read from the zerosPart split. With "1005" split on '0', element 1 is the empty string
     * between the two zeros.
     */
    val zerosPartIndex: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return zerosPartIndexDefault
            }
            var cache = zerosPartIndexCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$\$\$this\$call-split" +
                        "\$val-zerosPart" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    zerosPartIndexDefault
                )
                zerosPartIndexCache = cache
            }
            return cache.value
        }
    private var zerosPartIndexCache: State<Int>? = null

    /**
     * Index of the split element whose contains(zeroSymbol) is tested. For "12,05", element 1 is
     * "05", so the test is true.
     */
    val splitIndex: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return splitIndexDefault
            }
            var cache = splitIndexCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$\$\$this\$call-contains" +
                        "\$branch\$cond\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    splitIndexDefault
                )
                splitIndexCache = cache
            }
            return cache.value
        }
    private var splitIndexCache: State<Int>? = null

    /**
     * Index of the element whose length is compared with maxDigitsLimit. For "12,050", element 1
     * is "050", whose length of 3 equals the default.
     */
    val lengthDefault: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return lengthDefaultDefault
            }
            var cache = lengthDefaultCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$\$this\$call-\$get-length" +
                        "\$\$arg-0\$call-EQEQ" +
                        "\$branch\$cond\$cond\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    lengthDefaultDefault
                )
                lengthDefaultCache = cache
            }
            return cache.value
        }
    private var lengthDefaultCache: State<Int>? = null

    /**
     * Index 0 reads the first split element. Its length is compared with splitCount, so "5,20"
     * gives "5", whose length is 1, and the test passes.
     */
    val lengthEqualsCount: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return lengthEqualsCountDefault
            }
            var cache = lengthEqualsCountCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$\$this\$call-\$get-length" +
                        "\$\$arg-0\$call-EQEQ" +
                        "\$branch\$cond\$cond-1\$if" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    lengthEqualsCountDefault
                )
                lengthEqualsCountCache = cache
            }
            return cache.value
        }

    private var lengthEqualsCountCache: State<Int>? = null

    /**
     * Index of the element whose length is compared with branchCount in that branch condition. For
     * "12,5", element 1 is "5", whose length is 1.
     */
    val lengthBranchCount: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return lengthBranchCountDefault
            }
            var cache = lengthBranchCountCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$\$this\$call-\$get-length" +
                        "\$\$arg-0\$call-EQEQ" +
                        "\$branch\$cond-1\$if" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    lengthBranchCountDefault
                )
                lengthBranchCountCache = cache
            }
            return cache.value
        }
    private var lengthBranchCountCache: State<Int>? = null

    /**
     * Index into numberParts in addZero's second condition, compared by length with addZeroFactor.
     * Index 1 is the part after the comma.
     */
    val lengthZeroCount: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return lengthZeroCountDefault
            }
            var cache = lengthZeroCountCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$\$this\$call-\$get-length" +
                        "\$\$arg-0\$call-EQEQ" +
                        "\$cond-1\$when" +
                        "\$fun-addZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    lengthZeroCountDefault
                )
                lengthZeroCountCache = cache
            }
            return cache.value
        }
    private var lengthZeroCountCache: State<Int>? = null

    /**
     * Index read from a list while building a string template in the second branch of an if in
     * needToReplaceZero. It is one of three such indexes.
     */
    val substringZero: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return substringZeroDefault
            }
            var cache = substringZeroCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$0\$str" +
                        "\$branch-1\$if" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    substringZeroDefault
                )
                substringZeroCache = cache
            }
            return cache.value
        }
    private var substringZeroCache: State<Int>? = null

    /**
     * Another index used in that same string template. It holds the same default as substringZero,
     * but it is read from its own key and cache.
     */
    val substringTwo: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return substringTwoDefault
            }
            var cache = substringTwoCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$2\$str" +
                        "\$branch-1\$if" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    substringTwoDefault
                )
                substringTwoCache = cache
            }
            return cache.value
        }
    private var substringTwoCache: State<Int>? = null

    /**
     * A third index used in that template. Its default of 1 selects the list's second element,
     * where the other two indexes select the first.
     */
    val substringThree: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return substringThreeDefault
            }
            var cache = substringThreeCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$3\$str" +
                        "\$branch-1\$if" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    substringThreeDefault,
                )
                substringThreeCache = cache
            }
            return cache.value
        }
    private var substringThreeCache: State<Int>? = null

    /**
     * Right-hand side of the length equality whose left-hand side is element lengthBranchCount of
     * the split. With the defaults, "12,5" passes and "12,50" does not.
     */
    val branchCount: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return branchCountDefault
            }
            var cache = branchCountCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-EQEQ" +
                        "\$branch\$cond-1\$if" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    branchCountDefault
                )
                branchCountCache = cache
            }
            return cache.value
        }
    private var branchCountCache: State<Int>? = null

    /**
     * Right-hand side of the length equality whose left-hand side is element lengthEqualsCount.
     * With the defaults, this checks that the first part is a single character.
     */
    val splitCount: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return splitCountDefault
            }
            var cache = splitCountCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-EQEQ" +
                        "\$branch\$cond\$cond-1\$if" +
                        "\$branch\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    splitCountDefault
                )
                splitCountCache = cache
            }
            return cache.value
        }
    private var splitCountCache: State<Int>? = null

    /**
     * Index read from numberParts before the == against zeroString in isTheDecimalPartASingleZero.
     * Index 1 is the text after the first comma.
     */
    val singleZeroCount: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return singleZeroCountDefault
            }
            var cache = singleZeroCountCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-get" +
                        "\$arg-0\$call-EQEQ" +
                        "\$cond-1\$when" +
                        "\$fun-isTheDecimalPartASingleZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    singleZeroCountDefault
                )
                singleZeroCountCache = cache
            }
            return cache.value
        }
    private var singleZeroCountCache: State<Int>? = null

    /**
     * Keyed to the same getFormattedText as the Char replace above. It is applied through
     * setMaximumFractionDigits before any formatting that this setting affects.
     */
    val maxFractionDigits: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return maxFractionDigitsDefault
            }
            var cache = maxFractionDigitsCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-0\$call-setMaximumFractionDigits" +
                        "\$fun-getFormattedText" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    maxFractionDigitsDefault
                )
                maxFractionDigitsCache = cache
            }
            return cache.value
        }
    private var maxFractionDigitsCache: State<Int>? = null

    /**
     * Right-hand side of the length equality with element lengthDefault. With the defaults,
     * "12,050" matches, while "12,05" has length 2 and does not.
     */
    val maxDigitsLimit: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return maxDigitsLimitDefault
            }
            var cache = maxDigitsLimitCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$arg-1\$call-EQEQ" +
                        "\$branch\$cond\$cond\$if" +
                        "\$fun-needToReplaceZero" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    maxDigitsLimitDefault
                )
                maxDigitsLimitCache = cache
            }
            return cache.value
        }
    private var maxDigitsLimitCache: State<Int>? = null

    /**
     * Its key holds only the type and class name, with no function or call position. The default
     * of 0 is returned unchanged.
     */
    val currencyDigitsCount: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return currencyDigitsCountDefault
            }
            var cache = currencyDigitsCountCache
            if (cache == null) {
                cache = liveLiteral(
                    "Int" +
                        "\$class-CurrencyTextWatcherDotSeparator",
                    currencyDigitsCountDefault,
                )
                currencyDigitsCountCache = cache
            }
            return cache.value
        }
    private var currencyDigitsCountCache: State<Int>? = null
}
