/*
 * Holds a fixed set of named Int, String, Char and Boolean values and returns each one through a
 * read-only getter backed by a private default and a nullable State cache. Each getter checks the
 * global isLiveLiteralsEnabled flag. When the flag is off, the getter returns the default. When it
 * is on, the getter reuses its cache, or on first use creates a State through liveLiteral under
 * that entry's own key and stores it. Because this is an object, one copy of every default and
 * cache is shared by all callers. No call order is required, and no code in this object resets a
 * cache to null.
 */
package app.currency

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Container de literais do CurrencyTextWatcher.
 *
 * Cada valor é lido pelo estado em cache enquanto `isLiveLiteralsEnabled` estiver ativo, senão o valor padrão é usado.
 */
@OptIn(InternalComposeApi::class)
object CurrencyTextWatcherLiterals {
/**
 * Argument of setMaximumFractionDigits in getFormattedText.
 */
private var maximumFractionDigits = 2
/**
 * Stays null until the first read of MAXIMUM_FRACTION_DIGITS while isLiveLiteralsEnabled is true. Every
 * other *Cache field below follows the same rule.
 */
private var maximumFractionDigitsCache: State<Int>? = null
/**
 * Every getter in this object has the same shape. When isLiveLiteralsEnabled is false, it returns the private
 * default. Otherwise it returns the value of a State that liveLiteral creates on first use. Once that
 * object exists, the default is only passed again if the cache is null, so later reads come from
 * cache.value.
 */
val MAXIMUM_FRACTION_DIGITS: Int
    get() {
        // This is checked on every read, not once. If isLiveLiteralsEnabled changes between calls, the source
        // changes too, and the cached object is kept either way.
        if (!isLiveLiteralsEnabled) return maximumFractionDigits
        // the state is created once and reused afterwards
        val cache = maximumFractionDigitsCache ?: liveLiteral("Int\$arg-0\$call-setMaximumFractionDigits\$fun-getFormattedText\$class-CurrencyTextWatcher", maximumFractionDigits).also { maximumFractionDigitsCache = it }
        // cache.value is read on each call rather than kept in a local field, so the getter
        // returns whatever the State holds at that moment, not the value the State had when it was
        // created.
        return cache.value
    }

/**
 * Offset added to the selection in afterTextChanged.
 */
private var cursorOffset = 1
/**
 * Typed State<Int> because liveLiteral returns a State of the same type as the value passed to it,
 * here the Int default cursorOffset.
 */
private var cursorOffsetCache: State<Int>? = null
/**
 * With the flag off, this returns 1. With the flag on, the first read passes 1 to liveLiteral, and
 * later reads return what that State holds, even if that is no longer 1.
 */
val CURSOR_OFFSET: Int
    get() {
        // The disabled path does not read or write cursorOffsetCache, so a State created during an
        // earlier enabled read stays in place and is used again once the flag is back on.
        if (!isLiveLiteralsEnabled) return cursorOffset
        // Each key passed to liveLiteral in this object differs from every other key. Entries that share
        // a default and a description still stay separate.
        val cache = cursorOffsetCache ?: liveLiteral("Int\$arg-0\$call-setSelection\$fun-\$anonymous\$\$arg-0\$call-apply\$branch-1\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", cursorOffset).also { cursorOffsetCache = it }
        // Reading through the cache also means a later edit to the private default has no effect
        // while the flag is on, because after creation the default is not consulted on this path.
        return cache.value
    }

/**
 * Space character passed to the Currency constructor.
 */
private var spaceSeparator = " "
/**
 * The cache type follows the property type. Turning SPACE_SEPARATOR into a Char would mean
 * changing this field, the default and the getter's return type together.
 */
private var spaceSeparatorCache: State<String>? = null
/**
 * The default is one ordinary space (U+0020), so a string holding a non-breaking space or another
 * Unicode space is not equal to it.
 */
val SPACE_SEPARATOR: String
    get() {
        if (!isLiveLiteralsEnabled) return spaceSeparator
        // The elvis operator calls liveLiteral only while spaceSeparatorCache is null. The also
        // block both stores the new State and passes the same object on, so the first read returns
        // the value of the State it has just cached.
        val cache = spaceSeparatorCache ?: liveLiteral("String\$0\$str\$arg-0\$call-\$init\$-1\$class-Currency\$class-CurrencyTextWatcher", spaceSeparator).also { spaceSeparatorCache = it }
        return cache.value
    }

/**
 * Flag passed to the Currency constructor.
 */
private var enabled = false
/**
 * Stays null however many times ENABLED is read while live literals are off, because only the
 * enabled path assigns it.
 */
private var enabledCache: State<Boolean>? = null
/**
 * Returns false on the disabled path. On the enabled path, the result comes from the cached State
 * and not from the private default.
 */
val ENABLED: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return enabled
        val cache = enabledCache ?: liveLiteral("Boolean\$arg-1\$call-\$init\$-1\$class-Currency\$class-CurrencyTextWatcher", enabled).also { enabledCache = it }
        return cache.value
    }

/**
 * Compared value in needToReplaceZero.
 */
private var zeroCheckOffset = 1
private var zeroCheckOffsetCache: State<Int>? = null
/**
 * With the flag off, this and ZERO_REPLACE_INDEX both return 1, so an equality test against either
 * one holds only for a value of 1.
 */
val ZERO_CHECK_OFFSET: Int
    get() {
        if (!isLiveLiteralsEnabled) return zeroCheckOffset
        val cache = zeroCheckOffsetCache ?: liveLiteral("Int\$arg-1\$call-EQEQ\$branch\$cond-1\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", zeroCheckOffset).also { zeroCheckOffsetCache = it }
        return cache.value
    }

/**
 * Compared value in needToReplaceZero.
 */
private var zeroReplaceIndex = 1
/**
 * Has the same default as zeroCheckOffset but its own cache. Changing one default in the source
 * leaves the other getter returning 1.
 */
private var zeroReplaceIndexCache: State<Int>? = null
val ZERO_REPLACE_INDEX: Int
    get() {
        if (!isLiveLiteralsEnabled) return zeroReplaceIndex
        val cache = zeroReplaceIndexCache ?: liveLiteral("Int\$arg-1\$call-EQEQ\$branch\$cond\$cond-1\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", zeroReplaceIndex).also { zeroReplaceIndexCache = it }
        return cache.value
    }

/**
 * Index read from the number parts in addZero.
 */
private var addZeroLength = 1
/**
 * As an index into the parts of a split, 1 names the second part. For example, "12.5".split('.')
 * gives ["12", "5"], and index 1 is "5". A number with no dot splits into one part, so there is no
 * element at index 1.
 */
private var addZeroLengthCache: State<Int>? = null
val ADD_ZERO_LENGTH: Int
    get() {
        if (!isLiveLiteralsEnabled) return addZeroLength
        val cache = addZeroLengthCache ?: liveLiteral("Int\$arg-0\$call-get\$\$this\$call-\$get-length\$\$arg-0\$call-EQEQ\$cond-1\$when\$fun-addZero\$class-CurrencyTextWatcher", addZeroLength).also { addZeroLengthCache = it }
        return cache.value
    }

/**
 * Compared length in addZero.
 */
private var addZeroCount = 1
/**
 * With the default 1, a part of length 1 matches. For "12.5" the part "5" has length 1 and
 * matches, while for "12.50" the part "50" has length 2 and does not.
 */
private var addZeroCountCache: State<Int>? = null
val ADD_ZERO_COUNT: Int
    get() {
        if (!isLiveLiteralsEnabled) return addZeroCount
        val cache = addZeroCountCache ?: liveLiteral("Int\$arg-1\$call-EQEQ\$cond-1\$when\$fun-addZero\$class-CurrencyTextWatcher", addZeroCount).also { addZeroCountCache = it }
        return cache.value
    }

/**
 * Upper bound in needToReplaceZero.
 */
private var zeroLeadCount = 1
/**
 * As an upper bound of 1 in a less-or-equal test, counts of 0 and 1 fall within it and 2 does not.
 */
private var zeroLeadCountCache: State<Int>? = null
val ZERO_LEAD_COUNT: Int
    get() {
        if (!isLiveLiteralsEnabled) return zeroLeadCount
        val cache = zeroLeadCountCache ?: liveLiteral("Int\$arg-1\$call-lessOrEqual\$cond\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", zeroLeadCount).also { zeroLeadCountCache = it }
        return cache.value
    }

/**
 * Upper bound in addZero.
 */
private var addZeroLimit = 1
/**
 * Equals ZERO_LEAD_COUNT only through its default. Editing this value leaves ZERO_LEAD_COUNT at 1,
 * and the reverse also holds.
 */
private var addZeroLimitCache: State<Int>? = null
val ADD_ZERO_LIMIT: Int
    get() {
        if (!isLiveLiteralsEnabled) return addZeroLimit
        val cache = addZeroLimitCache ?: liveLiteral("Int\$arg-1\$call-lessOrEqual\$cond\$when\$fun-addZero\$class-CurrencyTextWatcher", addZeroLimit).also { addZeroLimitCache = it }
        return cache.value
    }

/**
 * Compared value in needToReplaceZero.
 */
private var zeroSkipCount = 2
/**
 * One of two Int entries that default to 2, the other being MAXIMUM_FRACTION_DIGITS. They share
 * nothing else, so changing one does not change the other.
 */
private var zeroSkipCountCache: State<Int>? = null
val ZERO_SKIP_COUNT: Int
    get() {
        if (!isLiveLiteralsEnabled) return zeroSkipCount
        val cache = zeroSkipCountCache ?: liveLiteral("Int\$arg-1\$call-EQEQ\$cond\$cond\$cond-1\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", zeroSkipCount).also { zeroSkipCountCache = it }
        return cache.value
    }

/**
 * Lower bound in needToReplaceZero.
 */
private var zeroReplaceLimit = 1
/**
 * Because the getter runs at every read, a changed State moves this bound for the next read,
 * without any other field being rebuilt.
 */
private var zeroReplaceLimitCache: State<Int>? = null
val ZERO_REPLACE_LIMIT: Int
    get() {
        if (!isLiveLiteralsEnabled) return zeroReplaceLimit
        val cache = zeroReplaceLimitCache ?: liveLiteral("Int\$arg-1\$call-greater\$cond\$cond\$cond\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", zeroReplaceLimit).also { zeroReplaceLimitCache = it }
        return cache.value
    }

/**
 * Upper bound in isTheDecimalPartASingleZero.
 */
private var decimalZeroCount = 1
/**
 * An upper bound of 1 in a less-or-equal test accepts 0 and 1 and rejects 2. It is read
 * independently of ZERO_LEAD_COUNT and ADD_ZERO_LIMIT, which start from the same number.
 */
private var decimalZeroCountCache: State<Int>? = null
val DECIMAL_ZERO_COUNT: Int
    get() {
        if (!isLiveLiteralsEnabled) return decimalZeroCount
        val cache = decimalZeroCountCache ?: liveLiteral("Int\$arg-1\$call-lessOrEqual\$cond\$when\$fun-isTheDecimalPartASingleZero\$class-CurrencyTextWatcher", decimalZeroCount).also { decimalZeroCountCache = it }
        return cache.value
    }

/**
 * Minimum cursor position in getCursorPosition.
 */
private var cursorPositionLimit = 0
/**
 * With 0 as the minimum in a max call, a computed position of -3 comes out as 0, while 4 stays 4.
 */
private var cursorPositionLimitCache: State<Int>? = null
val CURSOR_POSITION_LIMIT: Int
    get() {
        if (!isLiveLiteralsEnabled) return cursorPositionLimit
        val cache = cursorPositionLimitCache ?: liveLiteral("Int\$arg-1\$call-max\$fun-getCursorPosition\$class-CurrencyTextWatcher", cursorPositionLimit).also { cursorPositionLimitCache = it }
        return cache.value
    }

/**
 * Integer literal of the Currency class.
 */
private var maxDigits = 8
/**
 * MAX_DIGITS and MAX_LENGTH both default to 8 but are read through different keys and caches, so
 * raising one leaves the other at 8.
 */
private var maxDigitsCache: State<Int>? = null
val MAX_DIGITS: Int
    get() {
        if (!isLiveLiteralsEnabled) return maxDigits
        val cache = maxDigitsCache ?: liveLiteral("Int\$class-Currency\$class-CurrencyTextWatcher", maxDigits).also { maxDigitsCache = it }
        return cache.value
    }

/**
 * Integer literal of the CurrencyTextWatcher class.
 */
private var maxLength = 8
/**
 * The default 8 ties with MAX_DIGITS for the largest number in this object. A change here does not
 * carry over to MAX_DIGITS.
 */
private var maxLengthCache: State<Int>? = null
val MAX_LENGTH: Int
    get() {
        if (!isLiveLiteralsEnabled) return maxLength
        val cache = maxLengthCache ?: liveLiteral("Int\$class-CurrencyTextWatcher", maxLength).also { maxLengthCache = it }
        return cache.value
    }

/**
 * Index read from the first string in needToReplaceZero.
 */
private var strIndex0 = 0
/**
 * For a String, index 0 is the first character; for "0.5" it is '0'.
 */
private var strIndex0Cache: State<Int>? = null
val STR_INDEX0: Int
    get() {
        if (!isLiveLiteralsEnabled) return strIndex0
        val cache = strIndex0Cache ?: liveLiteral("Int\$arg-0\$call-get\$0\$str\$branch-1\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", strIndex0).also { strIndex0Cache = it }
        return cache.value
    }

/**
 * Index read from the third string in needToReplaceZero.
 */
private var strIndex2 = 0
/**
 * Same default 0 as STR_INDEX0, so with the flag off, both read the first character of their
 * strings.
 */
private var strIndex2Cache: State<Int>? = null
val STR_INDEX2: Int
    get() {
        if (!isLiveLiteralsEnabled) return strIndex2
        val cache = strIndex2Cache ?: liveLiteral("Int\$arg-0\$call-get\$2\$str\$branch-1\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", strIndex2).also { strIndex2Cache = it }
        return cache.value
    }

/**
 * Index read from the fourth string in needToReplaceZero.
 */
private var strIndex3 = 1
/**
 * Default 1 reads the second character, so it needs a string of at least two characters. For "0.5"
 * it gives '.'.
 */
private var strIndex3Cache: State<Int>? = null
val STR_INDEX3: Int
    get() {
        if (!isLiveLiteralsEnabled) return strIndex3
        val cache = strIndex3Cache ?: liveLiteral("Int\$arg-0\$call-get\$3\$str\$branch-1\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", strIndex3).also { strIndex3Cache = it }
        return cache.value
    }

/**
 * Index read from the number parts in isTheDecimalPartASingleZero.
 */
private var singleZeroCount = 1
/**
 * As an index into split parts, 1 is the second part. For "3.0".split('.') that is "0", which
 * equals SINGLE_ZERO_TEXT.
 */
private var singleZeroCountCache: State<Int>? = null
val SINGLE_ZERO_COUNT: Int
    get() {
        if (!isLiveLiteralsEnabled) return singleZeroCount
        val cache = singleZeroCountCache ?: liveLiteral("Int\$arg-0\$call-get\$arg-0\$call-EQEQ\$cond-1\$when\$fun-isTheDecimalPartASingleZero\$class-CurrencyTextWatcher", singleZeroCount).also { singleZeroCountCache = it }
        return cache.value
    }

/**
 * Index of the zeros part in needToReplaceZero.
 */
private var zerosPartLength = 1
/**
 * Index 1 picks the second element of a split result. If the split finds no separator, the result
 * has one element and index 1 does not exist.
 */
private var zerosPartLengthCache: State<Int>? = null
val ZEROS_PART_LENGTH: Int
    get() {
        if (!isLiveLiteralsEnabled) return zerosPartLength
        val cache = zerosPartLengthCache ?: liveLiteral("Int\$arg-0\$call-get\$\$\$this\$call-split\$val-zerosPart\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", zerosPartLength).also { zerosPartLengthCache = it }
        return cache.value
    }

/**
 * Index of the part whose length is compared in needToReplaceZero.
 */
private var lengthMatch = 1
/**
 * With the flag off, LENGTH_MATCH and LENGTH_MATCH_ALT2 return 1, while LENGTH_MATCH_ALT returns
 * 0, so the first two select a second part and the other selects the first.
 */
private var lengthMatchCache: State<Int>? = null
val LENGTH_MATCH: Int
    get() {
        if (!isLiveLiteralsEnabled) return lengthMatch
        val cache = lengthMatchCache ?: liveLiteral("Int\$arg-0\$call-get\$\$this\$call-\$get-length\$\$arg-0\$call-EQEQ\$branch\$cond\$cond\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", lengthMatch).also { lengthMatchCache = it }
        return cache.value
    }

/**
 * Index of the part whose length is compared in needToReplaceZero.
 */
private var lengthMatchAlt = 0
/**
 * The only index among the three LENGTH_MATCH entries that defaults to 0. On "12.5".split('.'),
 * index 0 is "12", with length 2.
 */
private var lengthMatchAltCache: State<Int>? = null
val LENGTH_MATCH_ALT: Int
    get() {
        if (!isLiveLiteralsEnabled) return lengthMatchAlt
        val cache = lengthMatchAltCache ?: liveLiteral("Int\$arg-0\$call-get\$\$this\$call-\$get-length\$\$arg-0\$call-EQEQ\$branch\$cond\$cond-1\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", lengthMatchAlt).also { lengthMatchAltCache = it }
        return cache.value
    }

/**
 * Index of the part whose length is compared in needToReplaceZero.
 */
private var lengthMatchAlt2 = 1
/**
 * Matches LENGTH_MATCH in default only. On "12.5".split('.'), index 1 is "5", with length 1.
 */
private var lengthMatchAlt2Cache: State<Int>? = null
val LENGTH_MATCH_ALT2: Int
    get() {
        if (!isLiveLiteralsEnabled) return lengthMatchAlt2
        val cache = lengthMatchAlt2Cache ?: liveLiteral("Int\$arg-0\$call-get\$\$this\$call-\$get-length\$\$arg-0\$call-EQEQ\$branch\$cond-1\$if\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", lengthMatchAlt2).also { lengthMatchAlt2Cache = it }
        return cache.value
    }

/**
 * Character the zeros part is split by in needToReplaceZero.
 */
private var zeroChar = '0'
/**
 * A Char value selects the vararg Char overload of split. "1000".split('0') gives ["1", "", "",
 * ""], because Kotlin's split keeps the empty pieces between and after separators.
 */
private var zeroCharCache: State<Char>? = null
val ZERO_CHAR: Char
    get() {
        if (!isLiveLiteralsEnabled) return zeroChar
        val cache = zeroCharCache ?: liveLiteral("Char\$0\$vararg\$arg-0\$call-split\$val-zerosPart\$branch\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", zeroChar).also { zeroCharCache = it }
        return cache.value
    }

/**
 * Index checked for containing zero in needToReplaceZero.
 */
private var containsCount = 1
/**
 * Index 1 refers to a second element, so whatever it is applied to needs at least two elements for
 * the read to succeed.
 */
private var containsCountCache: State<Int>? = null
val CONTAINS_COUNT: Int
    get() {
        if (!isLiveLiteralsEnabled) return containsCount
        val cache = containsCountCache ?: liveLiteral("Int\$arg-0\$call-get\$\$\$this\$call-contains\$branch\$cond\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", containsCount).also { containsCountCache = it }
        return cache.value
    }

/**
 * Character the number is split by in addZero.
 */
private var decimalChar = '.'
/**
 * With this default, only a dot divides the text. "12,5".split('.') returns the single part
 * "12,5", so a comma-formatted number stays in one piece.
 */
private var decimalCharCache: State<Char>? = null
val DECIMAL_CHAR_SPECIAL: Char
    get() {
        if (!isLiveLiteralsEnabled) return decimalChar
        val cache = decimalCharCache ?: liveLiteral("Char\$0\$vararg\$arg-0\$call-split\$val-numberParts\$fun-addZero\$class-CurrencyTextWatcher", decimalChar).also { decimalCharCache = it }
        return cache.value
    }

/**
 * Compared character in afterTextChanged.
 */
private var commaChar = ','
/**
 * A Char, unlike TRAILING_COMMA, which holds the same symbol as a String. Kotlin does not allow ==
 * between a Char and a String, so the two cannot replace each other without changing the property
 * type.
 */
private var commaCharCache: State<Char>? = null
val COMMA_CHAR_SPECIAL: Char
    get() {
        if (!isLiveLiteralsEnabled) return commaChar
        val cache = commaCharCache ?: liveLiteral("Char\$arg-1\$call-EQEQ\$\$this\$call-not\$branch\$cond\$cond\$cond\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", commaChar).also { commaCharCache = it }
        return cache.value
    }

/**
 * Character the number is split by in needToReplaceZero.
 */
private var decimalCharSecond = '.'
/**
 * Has the same default as DECIMAL_CHAR_SPECIAL and SINGLE_ZERO_SPLIT_CHAR, but each of the three
 * has its own cache, so a live edit to one does not change how the other two split text.
 */
private var decimalCharSecondCache: State<Char>? = null
val DECIMAL_CHAR_SECOND: Char
    get() {
        if (!isLiveLiteralsEnabled) return decimalCharSecond
        val cache = decimalCharSecondCache ?: liveLiteral("Char\$0\$vararg\$arg-0\$call-split\$val-numberParts\$fun-needToReplaceZero\$class-CurrencyTextWatcher", decimalCharSecond).also { decimalCharSecondCache = it }
        return cache.value
    }

/**
 * Replacement used when setting the current text in afterTextChanged.
 */
private var emptyString = ""
/**
 * Typed State<String>. Like the other String entries, its getter returns the text itself and not a
 * Regex or Char.
 */
private var emptyStringCache: State<String>? = null
val EMPTY_STRING: String
    get() {
        if (!isLiveLiteralsEnabled) return emptyString
        val cache = emptyStringCache ?: liveLiteral("String\$arg-1\$call-replace\$arg-0\$call-\$set-current\$\$else\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", emptyString).also { emptyStringCache = it }
        return cache.value
    }

/**
 * Compared value in needToReplaceZero.
 */
private var zeroReplaceLength = 3
/**
 * Compared against a length, 3 matches strings such as "0.5" or "100" and rejects "0.50".
 */
private var zeroReplaceLengthCache: State<Int>? = null
val ZERO_REPLACE_LENGTH: Int
    get() {
        if (!isLiveLiteralsEnabled) return zeroReplaceLength
        val cache = zeroReplaceLengthCache ?: liveLiteral("Int\$arg-1\$call-EQEQ\$branch\$cond\$cond\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", zeroReplaceLength).also { zeroReplaceLengthCache = it }
        return cache.value
    }

/**
 * Filter pattern in the first check of needChangeDecimalDotByDecimalComa.
 */
private var decimalCheckRegex = "[^0-9.]"
/**
 * As a regex, [^0-9.] matches any single character that is not an ASCII digit or a dot. In "1
 * 234,5", the space and the comma match, while the digits and the dot do not.
 */
private var decimalCheckRegexCache: State<String>? = null
val DECIMAL_CHECK_REGEX: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalCheckRegex
        val cache = decimalCheckRegexCache ?: liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$\$this\$call-last\$\$this\$call-toString\$arg-0\$call-EQEQ\$branch\$when\$else\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", decimalCheckRegex).also { decimalCheckRegexCache = it }
        return cache.value
    }

/**
 * Filter pattern in the second check of needChangeDecimalDotByDecimalComa.
 */
private var decimalCheckRegexAlt = "[^0-9.]"
/**
 * Turning this text into a Regex throws if it is not a valid pattern. That becomes possible once
 * live literals let the value change away from its default.
 */
private var decimalCheckRegexAltCache: State<String>? = null
val DECIMAL_CHECK_REGEX_ALT: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalCheckRegexAlt
        val cache = decimalCheckRegexAltCache ?: liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$\$this\$call-last\$\$this\$call-toString\$arg-0\$call-EQEQ\$branch-1\$when\$else\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", decimalCheckRegexAlt).also { decimalCheckRegexAltCache = it }
        return cache.value
    }

/**
 * Filter pattern in getNumberWithoutSpacesAndWithDotAsDecimaSymbol.
 */
private var numberFilterRegex = "[^0-9.]"
/**
 * Inside the brackets the dot is a literal character, not "any character". So "12.5" keeps its
 * dot, and "12 5" has only its space matched.
 */
private var numberFilterRegexCache: State<String>? = null
val NUMBER_FILTER_REGEX: String
    get() {
        if (!isLiveLiteralsEnabled) return numberFilterRegex
        val cache = numberFilterRegexCache ?: liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$fun-getNumberWithoutSpacesAndWithDotAsDecimaSymbol\$class-CurrencyTextWatcher", numberFilterRegex).also { numberFilterRegexCache = it }
        return cache.value
    }

/**
 * Suffix checked with endsWith in afterTextChanged.
 */
private var trailingDot = "."
/**
 * With this default, "12.".endsWith(".") is true and "12.5".endsWith(".") is false.
 */
private var trailingDotCache: State<String>? = null
val TRAILING_DOT: String
    get() {
        if (!isLiveLiteralsEnabled) return trailingDot
        val cache = trailingDotCache ?: liveLiteral("String\$0\$str\$arg-0\$call-endsWith\$\$this\$call-not\$branch\$cond\$cond\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", trailingDot).also { trailingDotCache = it }
        return cache.value
    }

/**
 * Suffix checked with endsWith in afterTextChanged.
 */
private var trailingComma = ","
/**
 * With this default, "12,".endsWith(",") is true and "12,5".endsWith(",") is false. A dot-ended
 * string does not match this suffix.
 */
private var trailingCommaCache: State<String>? = null
val TRAILING_COMMA: String
    get() {
        if (!isLiveLiteralsEnabled) return trailingComma
        val cache = trailingCommaCache ?: liveLiteral("String\$0\$str\$arg-0\$call-endsWith\$\$this\$call-not\$branch\$cond\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", trailingComma).also { trailingCommaCache = it }
        return cache.value
    }

/**
 * Part of the formatted text set in afterTextChanged.
 */
private var formattedTextZeroPart1 = "0"
/**
 * FORMATTED_TEXT_ZERO_PART1 and FORMATTED_TEXT_ZERO_PART2 both hold "0" as a String. Joined, they
 * give "00", and each can be changed independently through its own cache.
 */
private var formattedTextZeroPart1Cache: State<String>? = null
val FORMATTED_TEXT_ZERO_PART1: String
    get() {
        if (!isLiveLiteralsEnabled) return formattedTextZeroPart1
        val cache = formattedTextZeroPart1Cache ?: liveLiteral("String\$1\$str\$set-formattedText\$branch\$if-1\$branch\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", formattedTextZeroPart1).also { formattedTextZeroPart1Cache = it }
        return cache.value
    }

/**
 * Part of the formatted text set in afterTextChanged.
 */
private var formattedTextZeroPart2 = "0"
/**
 * The same text as FORMATTED_TEXT_ZERO_PART1, DEFAULT_TEXT, CONTAINS_ZERO and SINGLE_ZERO_TEXT.
 * Each entry reads its own State, so an edit to one of them leaves the rest at "0".
 */
private var formattedTextZeroPart2Cache: State<String>? = null
val FORMATTED_TEXT_ZERO_PART2: String
    get() {
        if (!isLiveLiteralsEnabled) return formattedTextZeroPart2
        val cache = formattedTextZeroPart2Cache ?: liveLiteral("String\$2\$str\$set-formattedText\$branch\$if\$branch\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", formattedTextZeroPart2).also { formattedTextZeroPart2Cache = it }
        return cache.value
    }

/**
 * Text checked with contains in needToReplaceZero.
 */
private var containsZero = "0"
/**
 * As a String argument it uses the text form of contains. "105".contains("0") is true and
 * "15".contains("0") is false.
 */
private var containsZeroCache: State<String>? = null
val CONTAINS_ZERO: String
    get() {
        if (!isLiveLiteralsEnabled) return containsZero
        val cache = containsZeroCache ?: liveLiteral("String\$arg-0\$call-contains\$branch\$cond\$if\$fun-needToReplaceZero\$class-CurrencyTextWatcher", containsZero).also { containsZeroCache = it }
        return cache.value
    }

/**
 * Symbol searched with lastIndexOf for the end of the replaced range in afterTextChanged.
 */
private var lastDotEndSymbol = "."
/**
 * lastIndexOf(".") finds the rightmost dot. For "1.234.5" it gives 5, and for text with no dot it
 * gives -1.
 */
private var lastDotEndSymbolCache: State<String>? = null
val LAST_DOT_END_SYMBOL: String
    get() {
        if (!isLiveLiteralsEnabled) return lastDotEndSymbol
        val cache = lastDotEndSymbolCache ?: liveLiteral("String\$arg-0\$call-lastIndexOf\$\$this\$call-plus\$arg-1\$call-replace\$branch\$if\$fun-afterTextChanged\$class-CurrencyTextWatcher", lastDotEndSymbol).also { lastDotEndSymbolCache = it }
        return cache.value
    }

/**
 * Symbol searched with lastIndexOf for the start of the replaced range in afterTextChanged.
 */
private var lastDotSymbol = "."
/**
 * Shares its default with LAST_DOT_END_SYMBOL. For "12.5", lastIndexOf(".") is 2. If the two
 * entries drift apart during a live edit, they can locate different positions in the same text.
 */
private var lastDotSymbolCache: State<String>? = null
val LAST_DOT_SYMBOL: String
    get() {
        if (!isLiveLiteralsEnabled) return lastDotSymbol
        val cache = lastDotSymbolCache ?: liveLiteral("String\$arg-0\$call-lastIndexOf\$arg-0\$call-replace\$branch\$if\$fun-afterTextChanged\$class-CurrencyTextWatcher", lastDotSymbol).also { lastDotSymbolCache = it }
        return cache.value
    }

/**
 * Symbol replaced in the formatted text of getNumberWithoutSpacesAndWithDotAsDecimaSymbol.
 */
private var formattedComma = ","
/**
 * Paired with FORMATTED_DOT. "1234,5".replace(",", ".") gives "1234.5", and every comma in the
 * text is replaced, not just the first.
 */
private var formattedCommaCache: State<String>? = null
val FORMATTED_COMMA: String
    get() {
        if (!isLiveLiteralsEnabled) return formattedComma
        val cache = formattedCommaCache ?: liveLiteral("String\$arg-0\$call-replace\$branch\$if\$val-formattedText\$fun-getNumberWithoutSpacesAndWithDotAsDecimaSymbol\$class-CurrencyTextWatcher", formattedComma).also { formattedCommaCache = it }
        return cache.value
    }

/**
 * Text set in afterTextChanged.
 */
private var defaultText = "0"
/**
 * A String "0", not an Int. It is distinct from the Char ZERO_CHAR, which holds the same digit.
 */
private var defaultTextCache: State<String>? = null
val DEFAULT_TEXT: String
    get() {
        if (!isLiveLiteralsEnabled) return defaultText
        val cache = defaultTextCache ?: liveLiteral("String\$arg-0\$call-setText\$branch\$if\$else\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", defaultText).also { defaultTextCache = it }
        return cache.value
    }

/**
 * Result of the first branch of needChangeDecimalDotByDecimalComa.
 */
private var needChangeDecimalEarly = false
/**
 * With the flag off, this returns false. NEED_CHANGE_DECIMAL_DEFAULT also defaults to false, so
 * with the flag off those two results coincide.
 */
private var needChangeDecimalEarlyCache: State<Boolean>? = null
val NEED_CHANGE_DECIMAL_EARLY: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return needChangeDecimalEarly
        val cache = needChangeDecimalEarlyCache ?: liveLiteral("Boolean\$branch\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", needChangeDecimalEarly).also { needChangeDecimalEarlyCache = it }
        return cache.value
    }

/**
 * Compared symbol in the first check of needChangeDecimalDotByDecimalComa.
 */
private var decimalCheckSymbol = "."
/**
 * A String holding one dot. It equals another String ".", while the Char '.' is a different type
 * and cannot be compared to it with ==.
 */
private var decimalCheckSymbolCache: State<String>? = null
val DECIMAL_CHECK_SYMBOL: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalCheckSymbol
        val cache = decimalCheckSymbolCache ?: liveLiteral("String\$arg-1\$call-EQEQ\$branch\$when\$else\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", decimalCheckSymbol).also { decimalCheckSymbolCache = it }
        return cache.value
    }

/**
 * Result of the first branch of addZero.
 */
private var addZeroFirst = false
/**
 * The three addZero results default to false, true and false in that order. So with the flag off,
 * only the second branch yields true.
 */
private var addZeroFirstCache: State<Boolean>? = null
val ADD_ZERO_FIRST: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return addZeroFirst
        val cache = addZeroFirstCache ?: liveLiteral("Boolean\$branch\$when\$fun-addZero\$class-CurrencyTextWatcher", addZeroFirst).also { addZeroFirstCache = it }
        return cache.value
    }

/**
 * Compared symbol in the second check of needChangeDecimalDotByDecimalComa.
 */
private var decimalCheckSymbolAlt = "."
/**
 * Has the same default as DECIMAL_CHECK_SYMBOL but its own key and cache, so the first and second
 * checks can be adjusted separately while live literals are on.
 */
private var decimalCheckSymbolAltCache: State<String>? = null
val DECIMAL_CHECK_SYMBOL_ALT: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalCheckSymbolAlt
        val cache = decimalCheckSymbolAltCache ?: liveLiteral("String\$arg-1\$call-EQEQ\$branch-1\$when\$else\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", decimalCheckSymbolAlt).also { decimalCheckSymbolAltCache = it }
        return cache.value
    }

/**
 * Result of the first branch of isTheDecimalPartASingleZero.
 */
private var singleZeroFirst = false
/**
 * The three isTheDecimalPartASingleZero results also default to false, true and false, so only the
 * second branch yields true when the flag is off.
 */
private var singleZeroFirstCache: State<Boolean>? = null
val SINGLE_ZERO_FIRST: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return singleZeroFirst
        val cache = singleZeroFirstCache ?: liveLiteral("Boolean\$branch\$when\$fun-isTheDecimalPartASingleZero\$class-CurrencyTextWatcher", singleZeroFirst).also { singleZeroFirstCache = it }
        return cache.value
    }

/**
 * Compared text in isTheDecimalPartASingleZero.
 */
private var singleZeroText = "0"
/**
 * Compared with a split part. For "3.0", the second part "0" is equal to this, and for "3.05" the
 * part "05" is not.
 */
private var singleZeroTextCache: State<String>? = null
val SINGLE_ZERO_TEXT: String
    get() {
        if (!isLiveLiteralsEnabled) return singleZeroText
        val cache = singleZeroTextCache ?: liveLiteral("String\$arg-1\$call-EQEQ\$cond-1\$when\$fun-isTheDecimalPartASingleZero\$class-CurrencyTextWatcher", singleZeroText).also { singleZeroTextCache = it }
        return cache.value
    }

/**
 * Result of the second branch of addZero.
 */
private var addZeroSecond = true
/**
 * The only true default among the addZero results. Flipping it under live literals changes what
 * that branch yields until the State is changed back.
 */
private var addZeroSecondCache: State<Boolean>? = null
val ADD_ZERO_SECOND: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return addZeroSecond
        val cache = addZeroSecondCache ?: liveLiteral("Boolean\$branch-1\$when\$fun-addZero\$class-CurrencyTextWatcher", addZeroSecond).also { addZeroSecondCache = it }
        return cache.value
    }

/**
 * Replacement in the first check of needChangeDecimalDotByDecimalComa.
 */
private var decimalCheckReplacement = ""
/**
 * One of three replacement entries for needChangeDecimalDotByDecimalComa. It begins from the same
 * default as the other two but has a separate cache.
 */
private var decimalCheckReplacementCache: State<String>? = null
val DECIMAL_CHECK_REPLACEMENT: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalCheckReplacement
        val cache = decimalCheckReplacementCache ?: liveLiteral("String\$arg-1\$call-replace\$\$\$this\$call-last\$\$this\$call-toString\$arg-0\$call-EQEQ\$branch\$when\$else\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", decimalCheckReplacement).also { decimalCheckReplacementCache = it }
        return cache.value
    }

/**
 * Result of the second branch of isTheDecimalPartASingleZero.
 */
private var singleZeroSecond = true
/**
 * Mirrors ADD_ZERO_SECOND: the only true default among its method's three results.
 */
private var singleZeroSecondCache: State<Boolean>? = null
val SINGLE_ZERO_SECOND: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return singleZeroSecond
        val cache = singleZeroSecondCache ?: liveLiteral("Boolean\$branch-1\$when\$fun-isTheDecimalPartASingleZero\$class-CurrencyTextWatcher", singleZeroSecond).also { singleZeroSecondCache = it }
        return cache.value
    }

/**
 * Replacement in the second check of needChangeDecimalDotByDecimalComa.
 */
private var decimalCheckReplacementAlt = ""
/**
 * Read by the second check, whereas DECIMAL_CHECK_REPLACEMENT is read by the first. Changing this
 * one does not affect the first check.
 */
private var decimalCheckReplacementAltCache: State<String>? = null
val DECIMAL_CHECK_REPLACEMENT_ALT: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalCheckReplacementAlt
        val cache = decimalCheckReplacementAltCache ?: liveLiteral("String\$arg-1\$call-replace\$\$\$this\$call-last\$\$this\$call-toString\$arg-0\$call-EQEQ\$branch-1\$when\$else\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", decimalCheckReplacementAlt).also { decimalCheckReplacementAltCache = it }
        return cache.value
    }

/**
 * Result of the else branch of needChangeDecimalDotByDecimalComa.
 */
private var needChangeDecimalDefault = false
/**
 * With the flag off, both results of needChangeDecimalDotByDecimalComa shown here are false.
 */
private var needChangeDecimalDefaultCache: State<Boolean>? = null
val NEED_CHANGE_DECIMAL_DEFAULT: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return needChangeDecimalDefault
        val cache = needChangeDecimalDefaultCache ?: liveLiteral("Boolean\$else\$when\$else\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", needChangeDecimalDefault).also { needChangeDecimalDefaultCache = it }
        return cache.value
    }

/**
 * Second replacement in the second check of needChangeDecimalDotByDecimalComa.
 */
private var decimalCheckSecondReplacement = ""
/**
 * A second replacement in the same check as DECIMAL_CHECK_REPLACEMENT_ALT. The two are separate
 * entries, so a live edit can give the two replacements different text.
 */
private var decimalCheckSecondReplacementCache: State<String>? = null
val DECIMAL_CHECK_SECOND_REPLACEMENT: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalCheckSecondReplacement
        val cache = decimalCheckSecondReplacementCache ?: liveLiteral("String\$arg-1\$call-replace\$\$\$this\$call-replace\$\$\$this\$call-last\$\$this\$call-toString\$arg-0\$call-EQEQ\$branch-1\$when\$else\$if\$fun-needChangeDecimalDotByDecimalComa\$class-CurrencyTextWatcher", decimalCheckSecondReplacement).also { decimalCheckSecondReplacementCache = it }
        return cache.value
    }

/**
 * Result of the else branch of addZero.
 */
private var addZeroDefault = false
/**
 * With the flag off, two of the three addZero results are false, ADD_ZERO_FIRST and this one.
 */
private var addZeroDefaultCache: State<Boolean>? = null
val ADD_ZERO_DEFAULT: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return addZeroDefault
        val cache = addZeroDefaultCache ?: liveLiteral("Boolean\$else\$when\$fun-addZero\$class-CurrencyTextWatcher", addZeroDefault).also { addZeroDefaultCache = it }
        return cache.value
    }

/**
 * Result of the else branch of isTheDecimalPartASingleZero.
 */
private var singleZeroDefault = false
/**
 * With the flag off, two of the three isTheDecimalPartASingleZero results are false,
 * SINGLE_ZERO_FIRST and this one.
 */
private var singleZeroDefaultCache: State<Boolean>? = null
val SINGLE_ZERO_DEFAULT: Boolean
    get() {
        if (!isLiveLiteralsEnabled) return singleZeroDefault
        val cache = singleZeroDefaultCache ?: liveLiteral("Boolean\$else\$when\$fun-isTheDecimalPartASingleZero\$class-CurrencyTextWatcher", singleZeroDefault).also { singleZeroDefaultCache = it }
        return cache.value
    }

/**
 * Replacement in the formatted text of getNumberWithoutSpacesAndWithDotAsDecimaSymbol.
 */
private var formattedDot = "."
/**
 * The replacement half of the pair with FORMATTED_COMMA. If both were set to the same symbol, the
 * replace would leave the text unchanged.
 */
private var formattedDotCache: State<String>? = null
val FORMATTED_DOT: String
    get() {
        if (!isLiveLiteralsEnabled) return formattedDot
        val cache = formattedDotCache ?: liveLiteral("String\$arg-1\$call-replace\$branch\$if\$val-formattedText\$fun-getNumberWithoutSpacesAndWithDotAsDecimaSymbol\$class-CurrencyTextWatcher", formattedDot).also { formattedDotCache = it }
        return cache.value
    }

/**
 * Replacement for the filter pattern in getNumberWithoutSpacesAndWithDotAsDecimaSymbol.
 */
private var numberFilterReplacement = ""
/**
 * Works with NUMBER_FILTER_REGEX. Whatever the pattern matches is swapped for this text.
 */
private var numberFilterReplacementCache: State<String>? = null
val NUMBER_FILTER_REPLACEMENT: String
    get() {
        if (!isLiveLiteralsEnabled) return numberFilterReplacement
        val cache = numberFilterReplacementCache ?: liveLiteral("String\$arg-1\$call-replace\$fun-getNumberWithoutSpacesAndWithDotAsDecimaSymbol\$class-CurrencyTextWatcher", numberFilterReplacement).also { numberFilterReplacementCache = it }
        return cache.value
    }

/**
 * Character the number is split by in isTheDecimalPartASingleZero.
 */
private var singleZeroSplitChar = '.'
/**
 * "3.0".split('.') gives ["3", "0"] and "3".split('.') gives ["3"], so the number of parts shows
 * whether a dot was present.
 */
private var singleZeroSplitCharCache: State<Char>? = null
val SINGLE_ZERO_SPLIT_CHAR: Char
    get() {
        if (!isLiveLiteralsEnabled) return singleZeroSplitChar
        val cache = singleZeroSplitCharCache ?: liveLiteral("Char\$0\$vararg\$arg-0\$call-split\$val-numberParts\$fun-isTheDecimalPartASingleZero\$class-CurrencyTextWatcher", singleZeroSplitChar).also { singleZeroSplitCharCache = it }
        return cache.value
    }

/**
 * Symbols returned by the branches of getDecimalSymbol.
 */
private var decimalSymbolBranch0 = ","
/**
 * The seven branch defaults, in order, are ",", ",", ".", ".", ",", ".", ",". That gives four
 * commas and three dots, with no two adjacent groups alike after the first pair.
 */
private var decimalSymbolBranch0Cache: State<String>? = null
val DECIMAL_SYMBOL_BRANCH0: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalSymbolBranch0
        val cache = decimalSymbolBranch0Cache ?: liveLiteral("String\$branch\$when\$fun-getDecimalSymbol\$class-CurrencyTextWatcher", decimalSymbolBranch0).also { decimalSymbolBranch0Cache = it }
        return cache.value
    }

/**
 * Same default as DECIMAL_SYMBOL_BRANCH0. With the flag off, branches 0 and 1 give identical
 * results, but each can be changed alone.
 */
private var decimalSymbolBranch1 = ","
private var decimalSymbolBranch1Cache: State<String>? = null
val DECIMAL_SYMBOL_BRANCH1: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalSymbolBranch1
        val cache = decimalSymbolBranch1Cache ?: liveLiteral("String\$branch-1\$when\$fun-getDecimalSymbol\$class-CurrencyTextWatcher", decimalSymbolBranch1).also { decimalSymbolBranch1Cache = it }
        return cache.value
    }

/**
 * The first branch defaulting to a dot. It shares that default with branches 3 and 5.
 */
private var decimalSymbolBranch2 = "."
private var decimalSymbolBranch2Cache: State<String>? = null
val DECIMAL_SYMBOL_BRANCH2: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalSymbolBranch2
        val cache = decimalSymbolBranch2Cache ?: liveLiteral("String\$branch-2\$when\$fun-getDecimalSymbol\$class-CurrencyTextWatcher", decimalSymbolBranch2).also { decimalSymbolBranch2Cache = it }
        return cache.value
    }

/**
 * Another dot default, so branches 2 and 3 agree with the flag off.
 */
private var decimalSymbolBranch3 = "."
private var decimalSymbolBranch3Cache: State<String>? = null
val DECIMAL_SYMBOL_BRANCH3: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalSymbolBranch3
        val cache = decimalSymbolBranch3Cache ?: liveLiteral("String\$branch-3\$when\$fun-getDecimalSymbol\$class-CurrencyTextWatcher", decimalSymbolBranch3).also { decimalSymbolBranch3Cache = it }
        return cache.value
    }

/**
 * Returns to a comma, matching branches 0, 1 and 6.
 */
private var decimalSymbolBranch4 = ","
private var decimalSymbolBranch4Cache: State<String>? = null
val DECIMAL_SYMBOL_BRANCH4: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalSymbolBranch4
        val cache = decimalSymbolBranch4Cache ?: liveLiteral("String\$branch-4\$when\$fun-getDecimalSymbol\$class-CurrencyTextWatcher", decimalSymbolBranch4).also { decimalSymbolBranch4Cache = it }
        return cache.value
    }

/**
 * The last of the three dot defaults among the seven branches.
 */
private var decimalSymbolBranch5 = "."
private var decimalSymbolBranch5Cache: State<String>? = null
val DECIMAL_SYMBOL_BRANCH5: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalSymbolBranch5
        val cache = decimalSymbolBranch5Cache ?: liveLiteral("String\$branch-5\$when\$fun-getDecimalSymbol\$class-CurrencyTextWatcher", decimalSymbolBranch5).also { decimalSymbolBranch5Cache = it }
        return cache.value
    }

/**
 * The seventh and last branch default, a comma.
 */
private var decimalSymbolBranch6 = ","
private var decimalSymbolBranch6Cache: State<String>? = null
val DECIMAL_SYMBOL_BRANCH6: String
    get() {
        if (!isLiveLiteralsEnabled) return decimalSymbolBranch6
        val cache = decimalSymbolBranch6Cache ?: liveLiteral("String\$branch-6\$when\$fun-getDecimalSymbol\$class-CurrencyTextWatcher", decimalSymbolBranch6).also { decimalSymbolBranch6Cache = it }
        return cache.value
    }

/**
 * Compared character in afterTextChanged.
 */
private var dotChar = '.'
/**
 * A Char dot, separate from the String dots used with endsWith, lastIndexOf and replace. Its type
 * decides which Kotlin overloads and comparisons can take it.
 */
private var dotCharCache: State<Char>? = null
val DOT_CHAR_SPECIAL: Char
    get() {
        if (!isLiveLiteralsEnabled) return dotChar
        val cache = dotCharCache ?: liveLiteral("Char\$arg-1\$call-EQEQ\$\$this\$call-not\$branch\$cond\$cond\$cond\$cond\$if-1\$fun-afterTextChanged\$class-CurrencyTextWatcher", dotChar).also { dotCharCache = it }
        return cache.value
    }

/**
 * Offset added to the last dot position in afterTextChanged.
 */
private var lastDotOffset = 1
/**
 * Adding 1 to a lastIndexOf result moves past the dot. For "12.5", 2 becomes 3, the index of '5'.
 * When there is no dot, -1 becomes 0.
 */
private var lastDotOffsetCache: State<Int>? = null
val LAST_DOT_OFFSET: Int
    get() {
        if (!isLiveLiteralsEnabled) return lastDotOffset
        val cache = lastDotOffsetCache ?: liveLiteral("Int\$arg-0\$call-plus\$arg-1\$call-replace\$branch\$if\$fun-afterTextChanged\$class-CurrencyTextWatcher", lastDotOffset).also { lastDotOffsetCache = it }
        // A new entry here needs a private default, a nullable State cache of the same type, a
        // getter of the same shape, and a key used by no other entry.
        return cache.value
    }
}
