/*
 * Keeps date format strings, regular expressions, replacement templates, single characters and
 * small integers as read-only properties of one object. Every property getter follows the same
 * path: with live literals off it returns a private constant, and with them on it gets a State
 * from liveLiteral once, keeps it in a matching private nullable field and returns that State's
 * current value. Properties, cache fields and constant defaults come in groups of three that share
 * a name stem. The only mutable state is the cache fields, written solely by their own getters, so
 * the properties can be read in any order.
 */
package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Each value is its default unless live literals are enabled.
@OptIn(InternalComposeApi::class)
object DateUtils {
    /**
     * Shared getter pattern. When isLiveLiteralsEnabled is false, the constant default is returned and the cache
     * field is left alone. Otherwise the first read stores what liveLiteral gives for this key and
     * default, and every later read takes .value from that stored object. Each property has its
     * own key string and its own cache field, so a copied getter must rename both or two
     * properties will share one slot.
     */
    val dayFirstSpacedPattern: String
        get() = if (!isLiveLiteralsEnabled) dayFirstSpacedDefault else (dayFirstSpacedCache
            ?: liveLiteral(
                "String\$arg-0\$call-\$init\$\$entry-TYPE_1\$class-DateType\$class-DateUtils",
                dayFirstSpacedDefault
            ).also { dayFirstSpacedCache = it }).value

    /**
     * Same shape as dayFirstSpacedPattern, with a key naming entry TYPE_2. Its default swaps only
     * the first two placeholders, giving "MM / DD / YYYY", which is still fourteen characters
     * long.
     */
    val monthFirstSpacedPattern: String
        get() = if (!isLiveLiteralsEnabled) monthFirstSpacedDefault else (monthFirstSpacedCache
            ?: liveLiteral(
                "String\$arg-0\$call-\$init\$\$entry-TYPE_2\$class-DateType\$class-DateUtils",
                monthFirstSpacedDefault
            ).also { monthFirstSpacedCache = it }).value

    /**
     * The keys use "\$" so each key holds literal dollar signs; without the backslash, Kotlin
     * would read "$arg" and similar text as string templates and try to insert a variable. The
     * default puts the four-letter year first, giving "YYYY / MM / DD".
     */
    val yearFirstSpacedPattern: String
        get() = if (!isLiveLiteralsEnabled) yearFirstSpacedDefault else (yearFirstSpacedCache
            ?: liveLiteral(
                "String\$arg-0\$call-\$init\$\$entry-TYPE_3\$class-DateType\$class-DateUtils",
                yearFirstSpacedDefault
            ).also { yearFirstSpacedCache = it }).value

    /**
     * Has only two fields. The default "MM / YY" is seven characters, and dropping every
     * non-uppercase character from it leaves "MMYY", four letters, which matches the two
     * two-character groups in monthYearRegex's default.
     */
    val monthYearSpacedPattern: String
        get() = if (!isLiveLiteralsEnabled) monthYearSpacedDefault else (monthYearSpacedCache
            ?: liveLiteral(
                "String\$arg-0\$call-\$init\$\$entry-TYPE_4\$class-DateType\$class-DateUtils",
                monthYearSpacedDefault
            ).also { monthYearSpacedCache = it }).value

    /**
     * Has the same default text as dayFirstSlashPattern, "dd/MM/yyyy", but a separate key and
     * cache field, so a live change to one leaves the other at its own value.
     */
    val dayFirstSimplePattern: String
        get() = if (!isLiveLiteralsEnabled) dayFirstSimpleDefault else (dayFirstSimpleCache
            ?: liveLiteral(
                "String\$arg-0\$call-\$init\$\$val-simpleFormat\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                dayFirstSimpleDefault
            ).also { dayFirstSimpleCache = it }).value

    /**
     * Differs from dayFirstSimplePattern only in the year field: "yy" instead of "yyyy", so the
     * default is eight characters rather than ten.
     */
    val dayFirstShortYearPattern: String
        get() = if (!isLiveLiteralsEnabled) dayFirstShortYearDefault else (dayFirstShortYearCache
            ?: liveLiteral(
                "String\$arg-0\$call-\$init\$\$val-simpleFormat\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                dayFirstShortYearDefault
            ).also { dayFirstShortYearCache = it }).value

    /**
     * In "dd/MM/yyyy", String.indexOf with this default "dd" returns 0. Together with dayLength's
     * default of 2, substring(0, 2) of "25/12/2023" gives "25".
     */
    val dayPattern: String
        get() = if (!isLiveLiteralsEnabled) dayDefault else (dayCache
            ?: liveLiteral(
                "String\$arg-0\$call-indexOf\$val-daysIndex\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                dayDefault
            ).also { dayCache = it }).value

    /**
     * The default is uppercase "MM". String.indexOf("MM") on "dd/MM/yyyy" returns 3, while a
     * lowercase "mm" would return -1 on that string. With monthLength's default of 2, substring(3,
     * 5) of "25/12/2023" gives "12".
     */
    val monthPattern: String
        get() = if (!isLiveLiteralsEnabled) monthDefault else (monthCache
            ?: liveLiteral(
                "String\$arg-0\$call-indexOf\$val-monthIndex\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                monthDefault
            ).also { monthCache = it }).value

    /**
     * Holds the same "MM" as monthPattern under a different key. In "dd/MM/yy", indexOf also
     * returns 3, because the month field sits at the same place in the short-year form.
     */
    val monthExpiryPattern: String
        get() = if (!isLiveLiteralsEnabled) monthExpiryDefault else (monthExpiryCache
            ?: liveLiteral(
                "String\$arg-0\$call-indexOf\$val-monthIndex\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                monthExpiryDefault
            ).also { monthExpiryCache = it }).value

    /**
     * String.indexOf("yyyy") on "dd/MM/yyyy" returns 6. Adding yearLength's default of 4 gives the
     * range 6 until 10, which in "25/12/2023" is "2023".
     */
    val yearPattern: String
        get() = if (!isLiveLiteralsEnabled) yearDefault else (yearCache
            ?: liveLiteral(
                "String\$arg-0\$call-indexOf\$val-yearIndex\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                yearDefault
            ).also { yearCache = it }).value

    /**
     * indexOf("yy") returns 6 on both "dd/MM/yy" and "dd/MM/yyyy", since the first match is the
     * start of the longer year. With yearLengthExpiry's default of 2, substring(6, 8) of
     * "25/12/27" gives "27".
     */
    val shortYearPattern: String
        get() = if (!isLiveLiteralsEnabled) shortYearDefault else (shortYearCache
            ?: liveLiteral(
                "String\$arg-0\$call-indexOf\$val-yearIndex\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                shortYearDefault
            ).also { shortYearCache = it }).value

    /**
     * A one-character String "#". The Char '#' in hashChar is kept apart from it, with its own
     * key, cache field and default, so changing one leaves the other as it is.
     */
    val hashMarker: String
        get() = if (!isLiveLiteralsEnabled) hashMarkerDefault else (hashCache
            ?: liveLiteral(
                "String\$arg-0\$call-plus\$set-dateWithoutNonNumericChars\$body\$loop\$fun-formatDateWithSpaces\$class-DateUtils",
                hashMarkerDefault
            ).also { hashCache = it }).value

    /**
     * Its key differs from dayFirstSpacedPattern's only in arg-1 versus arg-0. Each TYPE_n entry
     * has arg-0 to arg-3 keys, which pair a spaced placeholder, a slash pattern, a regex and a
     * replacement.
     */
    val dayFirstSlashPattern: String
        get() = if (!isLiveLiteralsEnabled) dayFirstSlashDefault else (dayFirstSlashCache
            ?: liveLiteral(
                "String\$arg-1\$call-\$init\$\$entry-TYPE_1\$class-DateType\$class-DateUtils",
                dayFirstSlashDefault
            ).also { dayFirstSlashCache = it }).value

    /**
     * The month-first slash form "MM/dd/yyyy" keeps the day as lowercase "dd" and the month as
     * uppercase "MM", the same case as the day-first form.
     */
    val monthFirstSlashPattern: String
        get() = if (!isLiveLiteralsEnabled) monthFirstSlashDefault else (monthFirstSlashCache
            ?: liveLiteral(
                "String\$arg-1\$call-\$init\$\$entry-TYPE_2\$class-DateType\$class-DateUtils",
                monthFirstSlashDefault
            ).also { monthFirstSlashCache = it }).value

    /**
     * The year-first slash form "yyyy/MM/dd" holds the same three tokens as the other
     * ten-character patterns, in the order year, month, day.
     */
    val yearFirstSlashPattern: String
        get() = if (!isLiveLiteralsEnabled) yearFirstSlashDefault else (yearFirstSlashCache
            ?: liveLiteral(
                "String\$arg-1\$call-\$init\$\$entry-TYPE_3\$class-DateType\$class-DateUtils",
                yearFirstSlashDefault
            ).also { yearFirstSlashCache = it }).value

    /**
     * Month and two-digit year only. The default "MM/yy" is five characters, so on a value such as
     * "12/27" the month is at indexes 0-1 and the year at 3-4.
     */
    val monthYearSlashPattern: String
        get() = if (!isLiveLiteralsEnabled) monthYearSlashDefault else (monthYearSlashCache
            ?: liveLiteral(
                "String\$arg-1\$call-\$init\$\$entry-TYPE_4\$class-DateType\$class-DateUtils",
                monthYearSlashDefault
            ).also { monthYearSlashCache = it }).value

    val emptyPattern: String
        get() = if (!isLiveLiteralsEnabled) emptyPatternDefault else (emptyPatternCache
            ?: liveLiteral(
                "String\$arg-1\$call-replace\$\$this\$call-\$get-length\$\$val-finalLength\$fun-formatDateWithSpaces\$class-DateUtils",
                emptyPatternDefault
            ).also { emptyPatternCache = it }).value

    val emptyStringAlt: String
        get() = if (!isLiveLiteralsEnabled) emptyStringAltDefault else (emptyStringCache
            ?: liveLiteral(
                "String\$arg-1\$call-replace\$val-dateWithoutNonNumericChars\$fun-formatDateWithSpaces\$class-DateUtils",
                emptyStringAltDefault
            ).also { emptyStringCache = it }).value

    val emptyPlaceholder: String
        get() = if (!isLiveLiteralsEnabled) emptyPlaceholderDefault else (emptyPlaceholderCache
            ?: liveLiteral(
                "String\$arg-1\$call-replace\$val-dateWithoutSpaces\$fun-dateIntegrity\$class-DateUtils",
                emptyPlaceholderDefault
            ).also { emptyPlaceholderCache = it }).value

    val emptyPlaceholderAlt: String
        get() = if (!isLiveLiteralsEnabled) emptyPlaceholderAltDefault else (emptyPlaceholderAltCache
            ?: liveLiteral(
                "String\$arg-1\$call-replace\$val-dateWithoutSpaces\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                emptyPlaceholderAltDefault
            ).also { emptyPlaceholderAltCache = it }).value

    /**
     * At run time the default reads (\S{2})(\S{2})(\S{4}): three groups of non-whitespace
     * characters, sized 2, 2 and 4. Against "25122023" it captures "25", "12" and "2023". Fewer
     * than eight non-whitespace characters in a row give no match.
     */
    val dayMonthYearRegex: String
        get() = if (!isLiveLiteralsEnabled) dayMonthYearRegexDefault else (dayMonthYearRegexCache
            ?: liveLiteral(
                "String\$arg-2\$call-\$init\$\$entry-TYPE_1\$class-DateType\$class-DateUtils",
                dayMonthYearRegexDefault
            ).also { dayMonthYearRegexCache = it }).value

    /**
     * Same text as dayMonthYearRegex but a separate key, so each can be changed live on its own.
     * On a month-first value "12252023", the groups are "12", "25" and "2023".
     */
    val dayMonthYearRegexAlt: String
        get() = if (!isLiveLiteralsEnabled) dayMonthYearRegexAltDefault else (dayMonthYearRegexAltCache
            ?: liveLiteral(
                "String\$arg-2\$call-\$init\$\$entry-TYPE_2\$class-DateType\$class-DateUtils",
                dayMonthYearRegexAltDefault
            ).also { dayMonthYearRegexAltCache = it }).value

    /**
     * The group sizes are in the order 4, 2, 2, so "20231225" splits into "2023", "12" and "25",
     * lining up with the year-first placeholders.
     */
    val yearMonthDayRegex: String
        get() = if (!isLiveLiteralsEnabled) yearMonthDayRegexDefault else (yearMonthDayRegexCache
            ?: liveLiteral(
                "String\$arg-2\$call-\$init\$\$entry-TYPE_3\$class-DateType\$class-DateUtils",
                yearMonthDayRegexDefault
            ).also { yearMonthDayRegexCache = it }).value

    /**
     * Two groups of two non-whitespace characters. "1227" splits into "12" and "27", and with
     * monthYearReplacement's default Regex.replace produces "12 / 27".
     */
    val monthYearRegex: String
        get() = if (!isLiveLiteralsEnabled) monthYearRegexDefault else (monthYearRegexCache
            ?: liveLiteral(
                "String\$arg-2\$call-\$init\$\$entry-TYPE_4\$class-DateType\$class-DateUtils",
                monthYearRegexDefault
            ).also { monthYearRegexCache = it }).value

    /**
     * "$1" is not a Kotlin template, because an identifier cannot start with a digit, so the text
     * keeps the dollar sign. In Regex.replace, $1 to $3 insert the captured groups, so "25122023"
     * with dayMonthYearRegex's default becomes "25 / 12 / 2023", fourteen characters, the same
     * length as "DD / MM / YYYY".
     */
    val dayMonthYearReplacement: String
        get() = if (!isLiveLiteralsEnabled) dayMonthYearReplacementDefault else (dayMonthYearReplacementCache
            ?: liveLiteral(
                "String\$arg-3\$call-\$init\$\$entry-TYPE_1\$class-DateType\$class-DateUtils",
                dayMonthYearReplacementDefault
            ).also { dayMonthYearReplacementCache = it }).value

    /**
     * The same "$1 / $2 / $3" as dayMonthYearReplacement under a TYPE_2 key. It inserts the groups
     * in the order they were captured, so "12252023" becomes "12 / 25 / 2023".
     */
    val dayMonthYearReplacementAlt: String
        get() = if (!isLiveLiteralsEnabled) dayMonthYearReplacementAltDefault else (dayMonthYearReplacementAltCache
            ?: liveLiteral(
                "String\$arg-3\$call-\$init\$\$entry-TYPE_2\$class-DateType\$class-DateUtils",
                dayMonthYearReplacementAltDefault
            ).also { dayMonthYearReplacementAltCache = it }).value

    /**
     * Typed Char, so its cache is a State<Char>. Reading hashChar never touches hashCache, and the
     * reverse also holds.
     */
    val hashChar: Char
        get() = if (!isLiveLiteralsEnabled) hashCharDefault else (hashCharCache
            ?: liveLiteral(
                "Char\$arg-1\$call-EQEQ\$fun-\$anonymous\$\$arg-0\$call-indexOfFirst\$val-indexOfFirstHashtag\$fun-formatDateWithSpaces\$class-DateUtils",
                hashCharDefault
            ).also { hashCharCache = it }).value

    /**
     * Paired by key with yearMonthDayRegex. Applied to "20231225", the two defaults give "2023 /
     * 12 / 25".
     */
    val yearMonthDayReplacement: String
        get() = if (!isLiveLiteralsEnabled) yearMonthDayReplacementDefault else (yearMonthDayReplacementCache
            ?: liveLiteral(
                "String\$arg-3\$call-\$init\$\$entry-TYPE_3\$class-DateType\$class-DateUtils",
                yearMonthDayReplacementDefault
            ).also { yearMonthDayReplacementCache = it }).value

    /**
     * The default is 0. As the start of a range such as 0 until n, it covers the first n
     * characters of a string.
     */
    val hashIndex: Int
        get() = if (!isLiveLiteralsEnabled) hashIndexDefault else (hashIndexCache
            ?: liveLiteral(
                "Int\$\$\$this\$call-until\$arg-0\$call-substring\$branch\$if\$fun-formatDateWithSpaces\$class-DateUtils",
                hashIndexDefault
            ).also { hashIndexCache = it }).value

    /**
     * Has only two group references, matching monthYearRegex's two groups. A "$3" here would refer
     * to a group that does not exist in that regex.
     */
    val monthYearReplacement: String
        get() = if (!isLiveLiteralsEnabled) monthYearReplacementDefault else (monthYearReplacementCache
            ?: liveLiteral(
                "String\$arg-3\$call-\$init\$\$entry-TYPE_4\$class-DateType\$class-DateUtils",
                monthYearReplacementDefault
            ).also { monthYearReplacementCache = it }).value

    /**
     * The default is 1. With live literals on, a value changed under this key is returned on the
     * next read, because the getter reads .value from the stored State every time instead of
     * copying it once.
     */
    val dayOffset: Int
        get() = if (!isLiveLiteralsEnabled) dayOffsetDefault else (dayOffsetCache
            ?: liveLiteral(
                "Int\$arg-0\$call-plus\$arg-1\$call-EQEQ\$branch\$cond\$cond\$if\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                dayOffsetDefault
            ).also { dayOffsetCache = it }).value

    /**
     * Defaults to an empty String, under a key that differs from every other key in this object.
     */
    val emptyString2: String
        get() = if (!isLiveLiteralsEnabled) emptyString2Default else (emptyString2Cache
            ?: liveLiteral(
                "String\$branch\$when\$fun-dateToHumanReadableString\$class-DateUtils",
                emptyString2Default
            ).also { emptyString2Cache = it }).value

    /**
     * With dayPattern's index 0, this length selects two characters, for example "25" in
     * "25/12/2023".
     */
    val dayLength: Int
        get() = if (!isLiveLiteralsEnabled) dayLengthDefault else (dayLengthCache
            ?: liveLiteral(
                "Int\$arg-0\$call-plus\$arg-1\$call-substring\$val-sDay\$try\$val-day\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                dayLengthDefault
            ).also { dayLengthCache = it }).value

    /**
     * Two characters starting at monthPattern's index 3 select "12" in "25/12/2023".
     */
    val monthLength: Int
        get() = if (!isLiveLiteralsEnabled) monthLengthDefault else (monthLengthCache
            ?: liveLiteral(
                "Int\$arg-0\$call-plus\$arg-1\$call-substring\$val-sMonth\$try\$val-month\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                monthLengthDefault
            ).also { monthLengthCache = it }).value

    /**
     * Has the same default 2 as monthLength, but a separate key and cache field, so the two can
     * diverge when changed live.
     */
    val monthLengthExpiry: Int
        get() = if (!isLiveLiteralsEnabled) monthLengthExpiryDefault else (monthLengthExpiryCache
            ?: liveLiteral(
                "Int\$arg-0\$call-plus\$arg-1\$call-substring\$val-sMonth\$try\$val-month\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                monthLengthExpiryDefault
            ).also { monthLengthExpiryCache = it }).value

    /**
     * Four characters starting at index 6 cover "2023" in "25/12/2023". Going past the end of a
     * shorter string makes substring throw StringIndexOutOfBoundsException.
     */
    val yearLength: Int
        get() = if (!isLiveLiteralsEnabled) yearLengthDefault else (yearLengthCache
            ?: liveLiteral(
                "Int\$arg-0\$call-plus\$arg-1\$call-substring\$val-sYear\$try\$val-year\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                yearLengthDefault
            ).also { yearLengthCache = it }).value

    /**
     * Two characters starting at index 6 cover "27" in "25/12/27", which ends exactly at that
     * string's length of 8.
     */
    val yearLengthExpiry: Int
        get() = if (!isLiveLiteralsEnabled) yearLengthExpiryDefault else (yearLengthExpiryCache
            ?: liveLiteral(
                "Int\$arg-0\$call-plus\$arg-1\$call-substring\$val-sYear\$try\$val-year\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                yearLengthExpiryDefault
            ).also { yearLengthExpiryCache = it }).value

    /**
     * The default is 1. Adding it to 0 gives 1 and adding it to 11 gives 12.
     */
    val calculatedMonthOffset: Int
        get() = if (!isLiveLiteralsEnabled) calculatedMonthOffsetDefault else (calculatedMonthOffsetCache
            ?: liveLiteral(
                "Int\$arg-0\$call-plus\$val-calculatedMonth\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                calculatedMonthOffsetDefault
            ).also { calculatedMonthOffsetCache = it }).value

    /**
     * Dividing by the default 100 and keeping the remainder keeps the last two digits of a year:
     * 2027 % 100 = 27. For negative numbers, Kotlin's rem keeps the sign of the dividend, so -5 %
     * 100 = -5.
     */
    val yearModulus: Int
        get() = if (!isLiveLiteralsEnabled) yearModulusDefault else (yearModulusCache
            ?: liveLiteral(
                "Int\$arg-0\$call-rem\$val-lastTwoDigits\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                yearModulusDefault
            ).also { yearModulusCache = it }).value

    /**
     * With the default 0, a check of the form length >= 0 holds for every String, including an
     * empty one.
     */
    val formatLengthThreshold: Int
        get() = if (!isLiveLiteralsEnabled) formatLengthThresholdDefault else (formatLengthThresholdCache
            ?: liveLiteral(
                "Int\$arg-1\$call-greaterOrEqual\$cond\$if\$fun-formatDateWithSpaces\$class-DateUtils",
                formatLengthThresholdDefault
            ).also { formatLengthThresholdCache = it }).value

    /**
     * The default is 0. This and the three set-index properties each have their own key and cache,
     * even though all four defaults are equal.
     */
    val fieldIndexOne: Int
        get() = if (!isLiveLiteralsEnabled) fieldIndexOneDefault else (fieldIndexOneCache
            ?: liveLiteral(
                "Int\$arg-1\$call-set\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                fieldIndexOneDefault
            ).also { fieldIndexOneCache = it }).value

    /**
     * The default is 0, the same as setIndexTwo and setIndexThree. A live change to one of them
     * leaves the others unchanged.
     */
    val setIndexOne: Int
        get() = if (!isLiveLiteralsEnabled) setIndexOneDefault else (setIndexOneCache
            ?: liveLiteral(
                "Int\$arg-1\$call-set-1\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                setIndexOneDefault
            ).also { setIndexOneCache = it }).value

    val setIndexTwo: Int
        get() = if (!isLiveLiteralsEnabled) setIndexTwoDefault else (setIndexTwoCache
            ?: liveLiteral(
                "Int\$arg-1\$call-set-2\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                setIndexTwoDefault
            ).also { setIndexTwoCache = it }).value

    /**
     * The default is 0. Like each Int property here, the constant branch costs nothing, because a
     * const val is inlined where it is used.
     */
    val setIndexThree: Int
        get() = if (!isLiveLiteralsEnabled) setIndexThreeDefault else (setIndexThreeCache
            ?: liveLiteral(
                "Int\$arg-1\$call-set-3\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                setIndexThreeDefault
            ).also { setIndexThreeCache = it }).value

    /**
     * The default is 0. This and the other catch values share that default and differ only in
     * their keys.
     */
    val catchDay: Int
        get() = if (!isLiveLiteralsEnabled) catchDayDefault else (catchDayCache
            ?: liveLiteral(
                "Int\$catch\$val-day\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                catchDayDefault
            ).also { catchDayCache = it }).value

    val catchMonth: Int
        get() = if (!isLiveLiteralsEnabled) catchMonthDefault else (catchMonthCache
            ?: liveLiteral(
                "Int\$catch\$val-month\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                catchMonthDefault
            ).also { catchMonthCache = it }).value

    /**
     * Has the same default 0 as catchMonth. The two keys differ only in the function name they end
     * with.
     */
    val catchMonthExpiry: Int
        get() = if (!isLiveLiteralsEnabled) catchMonthExpiryDefault else (catchMonthExpiryCache
            ?: liveLiteral(
                "Int\$catch\$val-month\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                catchMonthExpiryDefault
            ).also { catchMonthExpiryCache = it }).value

    val catchYear: Int
        get() = if (!isLiveLiteralsEnabled) catchYearDefault else (catchYearCache
            ?: liveLiteral(
                "Int\$catch\$val-year\$else\$if\$fun-dateIntegrity\$class-DateUtils",
                catchYearDefault
            ).also { catchYearCache = it }).value

    val catchYearExpiry: Int
        get() = if (!isLiveLiteralsEnabled) catchYearExpiryDefault else (catchYearExpiryCache
            ?: liveLiteral(
                "Int\$catch\$val-year\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                catchYearExpiryDefault
            ).also { catchYearExpiryCache = it }).value

    /**
     * The key "Int\$class-DateUtils" is the shortest here, and it holds only a type and a class
     * segment.
     */
    val baseValue: Int
        get() = if (!isLiveLiteralsEnabled) baseValueDefault else (baseValueCache
            ?: liveLiteral(
                "Int\$class-DateUtils",
                baseValueDefault
            ).also { baseValueCache = it }).value

    /**
     * At run time the default reads [^A-Z], which matches any character other than ASCII A to Z.
     * Removing its matches from "DD / MM / YYYY" leaves "DDMMYYYY", length 8. Lowercase letters
     * also match, so "dd/MM" would keep only "MM".
     */
    val nonUppercaseRegex: String
        get() = if (!isLiveLiteralsEnabled) nonUppercaseRegexDefault else (nonUppercaseRegexCache
            ?: liveLiteral(
                "String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$this\$call-\$get-length\$\$val-finalLength\$fun-formatDateWithSpaces\$class-DateUtils",
                nonUppercaseRegexDefault
            ).also { nonUppercaseRegexCache = it }).value

    /**
     * At run time [^\d] matches any non-digit character. Removing the matches from "25/12/2023"
     * leaves "25122023", the eight-character input that dayMonthYearRegex's default splits.
     */
    val nonDigitRegex: String
        get() = if (!isLiveLiteralsEnabled) nonDigitRegexDefault else (nonDigitRegexCache
            ?: liveLiteral(
                "String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-dateWithoutNonNumericChars\$fun-formatDateWithSpaces\$class-DateUtils",
                nonDigitRegexDefault
            ).also { nonDigitRegexCache = it }).value

    /**
     * At run time [\s] matches a single whitespace character. Removing the matches from "25 / 12 /
     * 2023" leaves "25/12/2023".
     */
    val whitespaceRegex: String
        get() = if (!isLiveLiteralsEnabled) whitespaceRegexDefault else (whitespaceRegexCache
            ?: liveLiteral(
                "String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-dateWithoutSpaces\$fun-dateIntegrity\$class-DateUtils",
                whitespaceRegexDefault
            ).also { whitespaceRegexCache = it }).value

    /**
     * Same text as whitespaceRegex, kept under a separate key and cache.
     */
    val whitespaceRegexAlt: String
        get() = if (!isLiveLiteralsEnabled) whitespaceRegexAltDefault else (whitespaceRegexAltCache
            ?: liveLiteral(
                "String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-dateWithoutSpaces\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                whitespaceRegexAltDefault
            ).also { whitespaceRegexAltCache = it }).value

    /**
     * A single "/" String. It is the separator between fields in every slash pattern above.
     */
    val slashSeparator: String
        get() = if (!isLiveLiteralsEnabled) slashSeparatorDefault else (slashSeparatorCache
            ?: liveLiteral(
                "String\$1\$str\$arg-0\$call-parse\$val-tmp0_elvis_lhs\$try\$val-date\$else\$if\$fun-dateIntegrityCardExpiration\$class-DateUtils",
                slashSeparatorDefault
            ).also { slashSeparatorCache = it }).value

    /**
     * Null means not read yet while live literals are enabled. Each field's type argument matches its
     * property's type. A field is assigned only in its getter and never reset in this object, so
     * once filled, the same stored object serves every later read.
     */
    private var dayFirstSpacedCache: State<String>? = null

    /**
     * Holds the State for dayFirstSlashPattern. If live literals are turned off after this field
     * is filled and then on again, the getter reuses this stored State and does not call
     * liveLiteral again.
     */
    private var dayFirstSlashCache: State<String>? = null

    private var dayMonthYearRegexCache: State<String>? = null

    private var dayMonthYearReplacementCache: State<String>? = null

    private var monthFirstSpacedCache: State<String>? = null

    private var monthFirstSlashCache: State<String>? = null

    private var dayMonthYearRegexAltCache: State<String>? = null

    private var dayMonthYearReplacementAltCache: State<String>? = null

    private var yearFirstSpacedCache: State<String>? = null

    private var yearFirstSlashCache: State<String>? = null

    private var yearMonthDayRegexCache: State<String>? = null

    private var yearMonthDayReplacementCache: State<String>? = null

    private var monthYearSpacedCache: State<String>? = null

    private var monthYearSlashCache: State<String>? = null

    private var monthYearRegexCache: State<String>? = null

    private var monthYearReplacementCache: State<String>? = null

    private var emptyStringCache: State<String>? = null

    private var nonDigitRegexCache: State<String>? = null

    private var emptyString2Cache: State<String>? = null

    private var nonUppercaseRegexCache: State<String>? = null

    private var hashCache: State<String>? = null

    /**
     * The only Char cache. Giving it a String type argument would not compile against hashChar's
     * getter, which reads a Char from .value.
     */
    private var hashCharCache: State<Char>? = null

    private var emptyPatternCache: State<String>? = null

    private var emptyPlaceholderCache: State<String>? = null

    private var whitespaceRegexCache: State<String>? = null

    private var whitespaceRegexAltCache: State<String>? = null

    private var emptyPlaceholderAltCache: State<String>? = null

    private var dayCache: State<String>? = null

    private var monthCache: State<String>? = null

    private var yearCache: State<String>? = null

    private var shortYearCache: State<String>? = null

    /**
     * The first of the State<Int> fields. Int and String caches are mixed in this list, and each
     * one's type argument must match its property's type.
     */
    private var dayLengthCache: State<Int>? = null

    private var monthLengthCache: State<Int>? = null

    private var yearLengthCache: State<Int>? = null

    private var dayFirstSimpleCache: State<String>? = null

    private var dayFirstShortYearCache: State<String>? = null

    private var dayOffsetCache: State<Int>? = null

    private var formatLengthThresholdCache: State<Int>? = null

    private var hashIndexCache: State<Int>? = null

    private var baseValueCache: State<Int>? = null

    private var monthLengthExpiryCache: State<Int>? = null

    private var yearLengthExpiryCache: State<Int>? = null

    private var monthExpiryCache: State<String>? = null

    private var calculatedMonthOffsetCache: State<Int>? = null

    private var yearModulusCache: State<Int>? = null

    private var catchDayCache: State<Int>? = null

    private var catchMonthCache: State<Int>? = null

    private var catchYearCache: State<Int>? = null

    private var catchYearExpiryCache: State<Int>? = null

    private var catchMonthExpiryCache: State<Int>? = null

    private var slashSeparatorCache: State<String>? = null

    private var setIndexThreeCache: State<Int>? = null

    private var setIndexTwoCache: State<Int>? = null

    private var setIndexOneCache: State<Int>? = null

    private var fieldIndexOneCache: State<Int>? = null

    /**
     * Because each default is a const val, the disabled branch of a getter returns a value fixed
     * at compile time, and changing a default needs a rebuild.
     */
    private const val dayFirstSpacedDefault: String = "DD / MM / YYYY"

    private const val dayFirstSlashDefault: String = "dd/MM/yyyy"

    /**
     * The doubled backslash in the source becomes a single backslash in the String, so the regex
     * engine sees \S.
     */
    private const val dayMonthYearRegexDefault: String = "(\\S{2})(\\S{2})(\\S{4})"

    /**
     * Pairs with the regex above it. The " / " between groups matches the separator in
     * dayFirstSpacedDefault.
     */
    private const val dayMonthYearReplacementDefault: String = "$1 / $2 / $3"

    private const val monthFirstSpacedDefault: String = "MM / DD / YYYY"

    private const val monthFirstSlashDefault: String = "MM/dd/yyyy"

    private const val dayMonthYearRegexAltDefault: String = "(\\S{2})(\\S{2})(\\S{4})"

    /**
     * Same text as dayMonthYearReplacementDefault. Because the two are separate constants, editing
     * one does not change the other.
     */
    private const val dayMonthYearReplacementAltDefault: String= "$1 / $2 / $3"

    private const val yearFirstSpacedDefault: String = "YYYY / MM / DD"

    private const val yearFirstSlashDefault: String = "yyyy/MM/dd"

    private const val yearMonthDayRegexDefault: String = "(\\S{4})(\\S{2})(\\S{2})"

    private const val yearMonthDayReplacementDefault: String = "$1 / $2 / $3"

    private const val monthYearSpacedDefault: String = "MM / YY"

    private const val monthYearSlashDefault: String = "MM/yy"

    /**
     * Four non-whitespace characters in total, fewer than the eight needed by the three-group
     * regexes.
     */
    private const val monthYearRegexDefault: String = "(\\S{2})(\\S{2})"

    private const val monthYearReplacementDefault: String = "$1 / $2"

    private const val emptyStringAltDefault: String = ""

    /**
     * The same effect as the \D shorthand, written as a negated class.
     */
    private const val nonDigitRegexDefault: String = "[^\\d]"

    private const val emptyString2Default: String = ""

    /**
     * Only the 26 ASCII capital letters fall outside the negated class, so accented capitals are
     * matched and removed too.
     */
    private const val nonUppercaseRegexDefault: String = "[^A-Z]"

    private const val hashMarkerDefault: String = "#"

    /**
     * A Char literal in single quotes, unlike the double-quoted String in hashMarkerDefault.
     */
    private const val hashCharDefault: Char = '#'

    private const val emptyPatternDefault: String = ""

    private const val emptyPlaceholderDefault: String = ""

    /**
     * Matches a single whitespace character. Replacing with Regex.replace removes every
     * occurrence, not just the first.
     */
    private const val whitespaceRegexDefault: String= "[\\s]"

    private const val whitespaceRegexAltDefault: String= "[\\s]"

    private const val emptyPlaceholderAltDefault: String = ""

    private const val dayDefault: String = "dd"

    private const val monthDefault: String = "MM"

    private const val monthExpiryDefault: String = "MM"

    private const val yearDefault: String = "yyyy"

    private const val shortYearDefault: String = "yy"

    private const val dayLengthDefault: Int = 2

    private const val monthLengthDefault: Int = 2

    private const val monthLengthExpiryDefault: Int = 2

    /**
     * The year width that matches yearDefault "yyyy" and the \S{4} group.
     */
    private const val yearLengthDefault: Int = 4

    /**
     * The year width that matches shortYearDefault "yy" and monthYearRegex's second group.
     */
    private const val yearLengthExpiryDefault: Int = 2

    private const val dayFirstSimpleDefault: String = "dd/MM/yyyy"

    private const val dayFirstShortYearDefault: String = "dd/MM/yy"

    /**
     * The same value as calculatedMonthOffsetDefault, in a separate constant.
     */
    private const val dayOffsetDefault: Int = 1

    private const val formatLengthThresholdDefault: Int = 0

    private const val hashIndexDefault: Int = 0

    private const val baseValueDefault: Int = 0

    private const val calculatedMonthOffsetDefault: Int = 1

    /**
     * The divisor that keeps two decimal digits. A default of 10 would keep only one digit, so
     * 2027 would give 7.
     */
    private const val yearModulusDefault: Int = 100

    private const val catchDayDefault: Int = 0

    private const val catchMonthDefault: Int = 0

    private const val catchMonthExpiryDefault: Int = 0

    private const val catchYearDefault: Int = 0

    private const val catchYearExpiryDefault: Int = 0

    private const val fieldIndexOneDefault: Int = 0

    private const val setIndexOneDefault: Int = 0

    private const val setIndexTwoDefault: Int = 0

    private const val setIndexThreeDefault: Int = 0

    /**
     * The same character that separates the fields of dayFirstSlashDefault and the other slash
     * patterns.
     */
    private const val slashSeparatorDefault: String = "/"
}
