/*
 * Supplies the regex patterns, replacement templates, masks, initial values and Int limits used to
 * group, mask and clean card, CLABE, CVC and Spanish IBAN numbers. Each getter checks
 * isLiveLiteralsEnabled on each call: when it is false, the getter returns a private constant;
 * when it is true, it returns the value of a State that liveLiteral built from a fixed key with
 * that constant as the starting value. The State is kept in a nullable field of its own, so later
 * calls reuse it. Pattern getters and format getters work in pairs: a pattern's capture groups
 * feed the $n references of the matching format, so the two must change together.
 */
package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values used for number formatting; when live values are enabled each one is read
// through a cached state keyed by its literal, otherwise the constant default is returned.
@OptIn(InternalComposeApi::class)
object NumberUtils {
    /**
     * The card mask, returned by getCardNumberMask. It has 19 characters: 16 zeros in four groups
     * of four, split by three spaces. That is the same layout getCardPattern and getCardFormat
     * produce.
     */
    private val cardNumberMaskValue = "0000 0000 0000 0000"
    /**
     * Returned by getClabeMask. It has 21 characters: 18 zeros in groups of 3, 3, 11 and 1, split
     * by three spaces. That is the grouping clabePatternValue captures and clabeFormatValue lays
     * out.
     */
    private val clabeMask = "000 000 00000000000 0"
    /**
     * Returned by getCvcMask. It is three zeros with no separators, unlike the card, CLABE and
     * IBAN_ES masks.
     */
    private val cvcMaskValue = "000"
    /**
     * The IBAN_ES pattern, returned by getIbanEsPattern. It captures 22 non-space characters as 2
     * followed by five groups of 4. With getIbanEsFormat, "1234567890123456789012" becomes
     * "12 3456 7890 1234 5678 9012".
     */
    private val ibanEsPatternValue = "(\\S{2})(\\S{4})(\\S{4})(\\S{4})(\\S{4})(\\S{4})"

    /**
     * Returned by getCardPattern. It captures 16 non-space characters as four groups of 4. With
     * cardFormatValue, "1234567812345678" becomes "1234 5678 1234 5678".
     */
    private val cardNumberPatternValue = "(\\S{4})(\\S{4})(\\S{4})(\\S{4})"
    /**
     * Returned by getCardFormat. $1 to $4 refer to the four groups of cardNumberPatternValue. A
     * Java regex replace throws if a template names a group the pattern does not have, so the
     * group count and the references must stay in step.
     */
    private val cardFormatValue = "$1 $2 $3 $4"
    /**
     * In Kotlin source "\\s" is the two characters \s, a regex class matching one whitespace
     * character. It is returned by getCardSpaceRegex.
     */
    private val cardSpaceRegexValue = "\\s"
    private val cardAnonymousValue = ""
    private val cardNumberInitialValue = ""

    private val clabeInitialValue = ""
    /**
     * Returned by getClabePattern. It captures 18 non-space characters as groups of 3, 3, 11 and
     * 1. With clabeFormatValue, "012345678901234567" becomes "012 345 67890123456 7".
     */
    private val clabePatternValue = "(\\S{3})(\\S{3})(\\S{11})(\\S)"
    /**
     * The same text as cardFormatValue, but it is read through its own getter and cache. Its four
     * references line up with the four groups of clabePatternValue.
     */
    private val clabeFormatValue = "$1 $2 $3 $4"
    /**
     * Returned by getClabeSpaceRegex. It has the same text as cardSpaceRegexValue and
     * cvcSpaceRegexValue.
     */
    private val clabeSpaceRegexValue = "\\s"
    private val clabeAnonymousValue = ""

    /**
     * Returned by getCvcInitial, the CVC counterpart of cardNumberInitialValue and
     * clabeInitialValue.
     */
    private val cvcInitialValue = ""
    private val cvcPatternValue = ""
    /**
     * Returned by getCvcSpaceRegex. It is the third copy of the single-whitespace class, after the
     * card and CLABE ones.
     */
    private val cvcSpaceRegexValue = "\\s"
    /**
     * The default of getIbanEsLeadingDigitRegex. The ^ anchors the match at the start, so it
     * matches one digit only when the input begins with a digit.
     */
    private val ibanEsLeadingDigitRegexValue = "^\\d"
    private val cvcFormatValue = ""
    private val cvcAnonymousValue = ""

    /**
     * The IBAN_ES initial value, returned by getIbanEsInitial.
     */
    private val ibanEsInitialValue = "ES"
    /**
     * The IBAN_ES replacement format, returned by getIbanEsFormat. Its six group references line
     * up with the six groups of the IBAN_ES pattern.
     */
    private val ibanEsFormatValue = "$1 $2 $3 $4 $5 $6"
    /**
     * The IBAN_ES mask, returned by getIbanEsMask. It has 29 characters: "ES" plus 22 zeros, laid
     * out as a group of 2 and five groups of 4, split by five spaces.
     */
    private val ibanEsMaskValue = "ES00 0000 0000 0000 0000 0000"

    private val ibanEsAnonymousValue = ""
    /**
     * The default of getOnlyNumbersRegex. [^\\d] matches any single non-digit, so in "12-34 5"
     * it matches the '-' and the space.
     */
    private val onlyNumbersRegexValue = "[^\\d]"
    /**
     * Returned by getOnlyNumbersReplacement, which pairs with getOnlyNumbersRegex under the same
     * call site in its key.
     */
    private val onlyNumbersValue = ""
    /**
     * The same non-digit class as onlyNumbersRegexValue, returned instead by getFinalLengthRegex.
     */
    private val finalLengthRegexValue = "[^\\d]"
    private val finalLengthValue = ""
    /**
     * [\\s] is a bracket class holding only whitespace, so it matches exactly what \\s matches. It
     * is returned by getCardWhitespaceRegex.
     */
    private val cardWhitespaceRegexValue = "[\\s]"
    private val cleanCardNumberValue = ""
    private val maxCardLengthValue = ""
    /**
     * Returned by getCvcWhitespaceRegex. It has the same text as cardWhitespaceRegexValue and
     * clabeWhitespaceRegexValue.
     */
    private val cvcWhitespaceRegexValue = "[\\s]"
    private val maxCvcLengthValue = ""
    /**
     * Returned by getCardCleanRegex. In "4111-1111 1111-1111" it matches the two dashes and the
     * space, three matches in all.
     */
    private val cardCleanRegexValue = "[^\\d]"
    /**
     * Returned by getClabeWhitespaceRegex.
     */
    private val clabeWhitespaceRegexValue = "[\\s]"
    private val cleanClabeValue = ""
    private val maxClabeLengthValue = ""
    /**
     * Returned by getClabeNonDigitRegex. It matches any single character that is not a digit.
     */
    private val clabeNonDigitRegexValue = "[^\\d]"
    /**
     * Returned by getIbanEsNonDigitRegex. It has the same text as ibanEsCleanRegexValue, but that
     * value is read through a different getter and key.
     */
    private val ibanEsNonDigitRegexValue = "[^\\d]"
    private val ibanEsCleanRegexValue = "[^\\d]"
    private val cleanIbanValue = ""
    private val maxIbanLengthValue = ""
    /**
     * A Char rather than a String, returned by getHashtagChar. It is the same symbol that
     * hashSeparatorValue holds as a String.
     */
    private val hashtagCharValue = '#'
    /**
     * This and the Int defaults below are each 0. Each one is returned by the getter of the
     * matching name while isLiveLiteralsEnabled is false.
     */
    private val maxSubstringIndexValue = 0
    private val formatMinLengthValue = 0
    /**
     * Returned by getHashSeparator. It is the String form of the '#' in hashtagCharValue.
     */
    private val hashSeparatorValue = "#"
    private val cardIntegrityMinLengthValue = 0
    private val clabeIntegrityMinLengthValue = 0
    private val cvcIntegrityMinLengthValue = 0
    private val ibanEsIntegrityMinLengthValue = 0
    private val defaultLengthValue = 0

    /**
     * There is one nullable cache field per getter, and all start as null. A field is assigned
     * only on the first call made while isLiveLiteralsEnabled is true. Nothing in this object sets it back
     * to null, so later calls reuse the stored object instead of calling liveLiteral again.
     */
    private var cachedCardPattern: State<String>? = null
    private var cachedCardFormat: State<String>? = null
    private var cachedClabeFormat: State<String>? = null
    private var cachedClabeNonDigitRegex: State<String>? = null
    private var cachedClabePattern: State<String>? = null
    private var cachedClabeMask: State<String>? = null
    private var cachedClabeSpaceRegex: State<String>? = null
    /**
     * One of the Int caches. It holds a State<Int>, like cachedCardIntegrityMinLength,
     * cachedClabeIntegrityMinLength, cachedIbanEsIntegrityMinLength, cachedFormatMinLength,
     * cachedMaxSubstringIndex and cachedDefaultLength.
     */
    private var cachedCvcIntegrityMinLength: State<Int>? = null
    private var cachedCvcFormat: State<String>? = null
    private var cachedIbanEsFormat: State<String>? = null
    private var cachedOnlyNumbersReplacement: State<String>? = null
    /**
     * The only Char cache. It is filled by getHashtagChar.
     */
    private var cachedHashtagChar: State<Char>? = null
    private var cachedDefaultLength: State<Int>? = null
    private var cachedCardNumberMask: State<String>? = null
    private var cachedCvcPattern: State<String>? = null
    private var cachedCvcInitial: State<String>? = null
    private var cachedClabeWhitespaceRegex: State<String>? = null
    /**
     * Filled by getCleanClabeReplacement. Like every cache here, it belongs to one getter only.
     */
    private var cachedCleanClabeReplacement: State<String>? = null
    private var cachedCardWhitespaceRegex: State<String>? = null
    private var cachedCardIntegrityMinLength: State<Int>? = null
    private var cachedCleanCardNumberReplacement: State<String>? = null
    private var cachedFinalLengthRegex: State<String>? = null
    private var cachedCvcMask: State<String>? = null
    private var cachedCvcSpaceRegex: State<String>? = null
    private var cachedMaxCvcLengthReplacement: State<String>? = null
    private var cachedCvcAnonymousReplacement: State<String>? = null
    private var cachedCardAnonymousReplacement: State<String>? = null
    private var cachedCvcWhitespaceRegex: State<String>? = null
    private var cachedCardSpaceRegex: State<String>? = null
    private var cachedCardCleanRegex: State<String>? = null
    private var cachedIbanEsMask: State<String>? = null
    private var cachedIbanEsCleanRegex: State<String>? = null
    private var cachedIbanEsAnonymousReplacement: State<String>? = null
    private var cachedIbanEsPattern: State<String>? = null
    private var cachedIbanEsNonDigitRegex: State<String>? = null
    private var cachedCleanIbanReplacement: State<String>? = null
    private var cachedFormatMinLength: State<Int>? = null
    private var cachedClabeIntegrityMinLength: State<Int>? = null
    private var cachedOnlyNumbersRegex: State<String>? = null
    private var cachedIbanEsLeadingDigitRegex: State<String>? = null
    private var cachedIbanEsIntegrityMinLength: State<Int>? = null
    private var cachedMaxClabeLengthReplacement: State<String>? = null
    /**
     * Filled by getFinalLengthLabel, even though the field name says Replacement rather than
     * Label.
     */
    private var cachedFinalLengthReplacement: State<String>? = null
    private var cachedClabeAnonymousReplacement: State<String>? = null
    private var cachedMaxCardLengthReplacement: State<String>? = null
    private var cachedCardNumberInitial: State<String>? = null
    private var cachedMaxSubstringIndex: State<Int>? = null
    private var cachedMaxIbanLengthReplacement: State<String>? = null
    private var cachedClabeInitial: State<String>? = null
    private var cachedIbanEsInitial: State<String>? = null

    /**
     * Filled by getHashSeparator. It is set apart by a blank line but handled like every other
     * cache.
     */
    private var cachedHashSeparator: State<String>? = null

    /**
     * Every getter below follows this shape. When isLiveLiteralsEnabled is false, it returns the literal
     * default without reading or writing its cache. Otherwise it returns the value of its cached
     * object, creating that object on first use.
     */
    fun getCardNumberInitial(): String {
        // The flag is read on every call rather than once, so the branch taken follows its value
        // at the moment of the call.
        if (!isLiveLiteralsEnabled) {
            // This path never reads or writes cachedCardNumberInitial, so the field stays null for
            // as long as calls go this way.
            return cardNumberInitialValue
        }
        // The Elvis operator lets liveLiteral run only while the field is null. liveLiteral gets a
        // key of its own for this getter, plus the constant as the starting value.
        val cached = cachedCardNumberInitial ?: liveLiteral(
            "String${'$'}arg-0${'$'}call-${'$'}init${'$'}${'$'}entry-CARD${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cardNumberInitialValue
        ).also {
            // The field is stored before the first return, so later calls skip liveLiteral and reuse
            // this object.
            cachedCardNumberInitial = it
        }
        // Reading .value on each call returns what the State holds now, not a value copied when
        // the State was created.
        return cached.value
    }

    /**
     * Returns the 19-character card mask. Its zero positions match the 16 characters
     * getCardPattern captures, and its spaces sit where getCardFormat puts them.
     */
    fun getCardNumberMask(): String {
        if (!isLiveLiteralsEnabled) {
            return cardNumberMaskValue
        }
        val cached = cachedCardNumberMask ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-${'$'}init${'$'}${'$'}entry-CARD${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cardNumberMaskValue
        ).also {
            cachedCardNumberMask = it
        }
        return cached.value
    }

    /**
     * The pattern has no anchors, so a replace rewrites each run of 16 non-space characters. For
     * "12345678123456781234", the first 16 characters become "1234 5678 1234 5678" and the
     * trailing "1234" is appended unchanged, because 4 characters cannot match.
     */
    fun getCardPattern(): String {
        if (!isLiveLiteralsEnabled) {
            return cardNumberPatternValue
        }
        val cached = cachedCardPattern ?: liveLiteral(
            "String${'$'}arg-2${'$'}call-${'$'}init${'$'}${'$'}entry-CARD${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cardNumberPatternValue
        ).also {
            // Without this assignment, each call would go through liveLiteral again for the same
            // key.
            cachedCardPattern = it
        }
        return cached.value
    }

    /**
     * Pairs with getCardPattern. If either getter's value changes, the number of groups in one and
     * the references in the other must still agree.
     */
    fun getCardFormat(): String {
        if (!isLiveLiteralsEnabled) {
            return cardFormatValue
        }
        val cached = cachedCardFormat ?: liveLiteral(
            "String${'$'}arg-3${'$'}call-${'$'}init${'$'}${'$'}entry-CARD${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cardFormatValue
        ).also {
            cachedCardFormat = it
        }
        return cached.value
    }

    /**
     * Matches one whitespace character at a time, so a global replace on "1234 5678 1234 5678"
     * handles each of its three spaces separately.
     */
    fun getCardSpaceRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return cardSpaceRegexValue
        }
        val cached = cachedCardSpaceRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-5${'$'}call-${'$'}init${'$'}${'$'}entry-CARD${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cardSpaceRegexValue
        ).also {
            cachedCardSpaceRegex = it
        }
        return cached.value
    }

    /**
     * The card counterpart of getCvcAnonymousReplacement. Its default is cardAnonymousValue and
     * its cache is cachedCardAnonymousReplacement.
     */
    fun getCardAnonymousReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return cardAnonymousValue
        }
        val cached = cachedCardAnonymousReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-5${'$'}call-${'$'}init${'$'}${'$'}entry-CARD${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cardAnonymousValue
        ).also {
            cachedCardAnonymousReplacement = it
        }
        return cached.value
    }

    /**
     * The CLABE counterpart of getCardNumberInitial, with its own default and its own cache field.
     */
    fun getClabeInitial(): String {
        if (!isLiveLiteralsEnabled) {
            return clabeInitialValue
        }
        val cached = cachedClabeInitial ?: liveLiteral(
            "String${'$'}arg-0${'$'}call-${'$'}init${'$'}${'$'}entry-CLABE${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            clabeInitialValue
        ).also {
            cachedClabeInitial = it
        }
        return cached.value
    }

    /**
     * Returns the 21-character CLABE mask. Its three spaces fall after the 3rd, 6th and 17th
     * zeros, which is where getClabeFormat puts them for an 18-character input.
     */
    fun getClabeMask(): String {
        if (!isLiveLiteralsEnabled) {
            return clabeMask
        }
        val cached = cachedClabeMask ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-${'$'}init${'$'}${'$'}entry-CLABE${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            clabeMask
        ).also {
            cachedClabeMask = it
        }
        return cached.value
    }

    /**
     * Pairs with getClabeFormat. Because the groups are 3, 3, 11 and 1, a match needs exactly 18
     * consecutive non-space characters. An input of 17 such characters is left unchanged by a
     * replace.
     */
    fun getClabePattern(): String {
        if (!isLiveLiteralsEnabled) {
            return clabePatternValue
        }
        val cached = cachedClabePattern ?: liveLiteral(
            "String${'$'}arg-2${'$'}call-${'$'}init${'$'}${'$'}entry-CLABE${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            clabePatternValue
        ).also {
            cachedClabePattern = it
        }
        return cached.value
    }

    /**
     * Its four references must match the four groups of getClabePattern. The text is the same as
     * getCardFormat's, but each getter can be read from its own State.
     */
    fun getClabeFormat(): String {
        if (!isLiveLiteralsEnabled) {
            return clabeFormatValue
        }
        val cached = cachedClabeFormat ?: liveLiteral(
            "String${'$'}arg-3${'$'}call-${'$'}init${'$'}${'$'}entry-CLABE${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            clabeFormatValue
        ).also {
            cachedClabeFormat = it
        }
        return cached.value
    }

    /**
     * Has the same default as getCardSpaceRegex and getCvcSpaceRegex. Each keeps a separate cache,
     * so a State built for one never serves another.
     */
    fun getClabeSpaceRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return clabeSpaceRegexValue
        }
        val cached = cachedClabeSpaceRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-5${'$'}call-${'$'}init${'$'}${'$'}entry-CLABE${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            clabeSpaceRegexValue
        ).also {
            cachedClabeSpaceRegex = it
        }
        return cached.value
    }

    /**
     * The CLABE counterpart of getCardAnonymousReplacement and getCvcAnonymousReplacement. Its
     * default is clabeAnonymousValue and its cache is cachedClabeAnonymousReplacement.
     */
    fun getClabeAnonymousReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return clabeAnonymousValue
        }
        val cached = cachedClabeAnonymousReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-5${'$'}call-${'$'}init${'$'}${'$'}entry-CLABE${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            clabeAnonymousValue
        ).also {
            cachedClabeAnonymousReplacement = it
        }
        return cached.value
    }

    /**
     * The CVC counterpart of getCardNumberInitial and getClabeInitial.
     */
    fun getCvcInitial(): String {
        if (!isLiveLiteralsEnabled) {
            return cvcInitialValue
        }
        val cached = cachedCvcInitial ?: liveLiteral(
            "String${'$'}arg-0${'$'}call-${'$'}init${'$'}${'$'}entry-CVC${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cvcInitialValue
        ).also {
            cachedCvcInitial = it
        }
        return cached.value
    }

    /**
     * Returns three zeros. This is the only mask here with no separator, so no format getter has
     * spaces to line up with it.
     */
    fun getCvcMask(): String {
        if (!isLiveLiteralsEnabled) {
            return cvcMaskValue
        }
        val cached = cachedCvcMask ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-${'$'}init${'$'}${'$'}entry-CVC${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cvcMaskValue
        ).also {
            cachedCvcMask = it
        }
        return cached.value
    }

    /**
     * Reads cvcPatternValue through cachedCvcPattern. It is the CVC member of the pattern getters,
     * next to getCardPattern, getClabePattern and getIbanEsPattern.
     */
    fun getCvcPattern(): String {
        if (!isLiveLiteralsEnabled) {
            return cvcPatternValue
        }
        val cached = cachedCvcPattern ?: liveLiteral(
            "String${'$'}arg-2${'$'}call-${'$'}init${'$'}${'$'}entry-CVC${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cvcPatternValue
        ).also {
            cachedCvcPattern = it
        }
        return cached.value
    }

    /**
     * The CVC member of the format getters. Its default is cvcFormatValue and its cache is
     * cachedCvcFormat.
     */
    fun getCvcFormat(): String {
        if (!isLiveLiteralsEnabled) {
            return cvcFormatValue
        }
        val cached = cachedCvcFormat ?: liveLiteral(
            "String${'$'}arg-3${'$'}call-${'$'}init${'$'}${'$'}entry-CVC${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cvcFormatValue
        ).also {
            cachedCvcFormat = it
        }
        return cached.value
    }

    /**
     * Returns the single-whitespace class from its own default, cvcSpaceRegexValue. It does not
     * share the card or CLABE value.
     */
    fun getCvcSpaceRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return cvcSpaceRegexValue
        }
        val cached = cachedCvcSpaceRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-5${'$'}call-${'$'}init${'$'}${'$'}entry-CVC${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cvcSpaceRegexValue
        ).also {
            cachedCvcSpaceRegex = it
        }
        return cached.value
    }

    /**
     * Completes the set of anonymous-replacement getters for card, CLABE, CVC and IBAN_ES, each
     * with a separate key and cache.
     */
    fun getCvcAnonymousReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return cvcAnonymousValue
        }
        val cached = cachedCvcAnonymousReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-5${'$'}call-${'$'}init${'$'}${'$'}entry-CVC${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            cvcAnonymousValue
        ).also {
            cachedCvcAnonymousReplacement = it
        }
        return cached.value
    }

    /**
     * When isLiveLiteralsEnabled is false this returns "ES", the same two letters that open the IBAN_ES
     * mask.
     */
    fun getIbanEsInitial(): String {
        if (!isLiveLiteralsEnabled) {
            return ibanEsInitialValue
        }
        val cached = cachedIbanEsInitial ?: liveLiteral(
            "String${'$'}arg-0${'$'}call-${'$'}init${'$'}${'$'}entry-IBAN_ES${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            ibanEsInitialValue
        ).also {
            cachedIbanEsInitial = it
        }
        return cached.value
    }

    /**
     * The mask opens with the two letters getIbanEsInitial returns. The 22 zeros after them match
     * the count of characters getIbanEsPattern captures.
     */
    fun getIbanEsMask(): String {
        if (!isLiveLiteralsEnabled) {
            return ibanEsMaskValue
        }
        val cached = cachedIbanEsMask ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-${'$'}init${'$'}${'$'}entry-IBAN_ES${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            ibanEsMaskValue
        ).also {
            // Stored once on first use, like the other caches. Later calls return the State's
            // current value instead of the literal mask.
            cachedIbanEsMask = it
        }
        return cached.value
    }

    /**
     * Unanchored, like the card pattern. In a 25-character run of non-space input, only the first
     * 22 characters are grouped and the last 3 follow unchanged.
     */
    fun getIbanEsPattern(): String {
        if (!isLiveLiteralsEnabled) {
            return ibanEsPatternValue
        }
        val cached = cachedIbanEsPattern ?: liveLiteral(
            "String${'$'}arg-2${'$'}call-${'$'}init${'$'}${'$'}entry-IBAN_ES${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            ibanEsPatternValue
        ).also {
            cachedIbanEsPattern = it
        }
        return cached.value
    }

    /**
     * With the IBAN_ES pattern, this adds five spaces. A 22-character input therefore grows to 27
     * characters.
     */
    fun getIbanEsFormat(): String {
        if (!isLiveLiteralsEnabled) {
            return ibanEsFormatValue
        }
        val cached = cachedIbanEsFormat ?: liveLiteral(
            "String${'$'}arg-3${'$'}call-${'$'}init${'$'}${'$'}entry-IBAN_ES${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            ibanEsFormatValue
        ).also {
            cachedIbanEsFormat = it
        }
        return cached.value
    }

    /**
     * This reads an IBAN_ES key, like the other getIbanEs getters. ibanEsAnonymousValue is used
     * only by this getter.
     */
    fun getIbanEsAnonymousReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return ibanEsAnonymousValue
        }
        val cached = cachedIbanEsAnonymousReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-5${'$'}call-${'$'}init${'$'}${'$'}entry-IBAN_ES${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            ibanEsAnonymousValue
        ).also {
            cachedIbanEsAnonymousReplacement = it
        }
        return cached.value
    }

    /**
     * Matches any single non-digit. In "ES12 3456" the matches are 'E', 'S' and the space; the six
     * digits are not matched.
     */
    fun getIbanEsCleanRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return ibanEsCleanRegexValue
        }
        val cached = cachedIbanEsCleanRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}else${'$'}when${'$'}val-cleanIban${'$'}fun-ibanEsAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            ibanEsCleanRegexValue
        ).also {
            cachedIbanEsCleanRegex = it
        }
        return cached.value
    }

    /**
     * In "12ES" the anchored pattern matches only the first '1'. In "ES12" it matches nothing,
     * because the first character is a letter.
     */
    fun getIbanEsLeadingDigitRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return ibanEsLeadingDigitRegexValue
        }
        val cached = cachedIbanEsLeadingDigitRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-5${'$'}call-${'$'}init${'$'}${'$'}entry-IBAN_ES${'$'}class-NumberType${'$'}class-BnextNumberUtils",
            ibanEsLeadingDigitRegexValue
        ).also {
            cachedIbanEsLeadingDigitRegex = it
        }
        return cached.value
    }

    /**
     * Matches any single non-digit character, so in "012-345" the only match is the dash.
     */
    fun getClabeNonDigitRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return clabeNonDigitRegexValue
        }
        val cached = cachedClabeNonDigitRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}else${'$'}when${'$'}val-cleanClabe${'$'}fun-clabeAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            clabeNonDigitRegexValue
        ).also {
            cachedClabeNonDigitRegex = it
        }
        return cached.value
    }

    /**
     * Returns a non-digit class, like getOnlyNumbersRegex, but from finalLengthRegexValue and
     * cachedFinalLengthRegex.
     */
    fun getFinalLengthRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return finalLengthRegexValue
        }
        val cached = cachedFinalLengthRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-finalLength${'$'}fun-formatNumberWithSpaces${'$'}class-BnextNumberUtils",
            finalLengthRegexValue
        ).also {
            cachedFinalLengthRegex = it
        }
        return cached.value
    }

    /**
     * Its name ends in Label, but it reads and writes cachedFinalLengthReplacement with
     * finalLengthValue as the default.
     */
    fun getFinalLengthLabel(): String {
        if (!isLiveLiteralsEnabled) {
            return finalLengthValue
        }
        val cached = cachedFinalLengthReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-finalLength${'$'}fun-formatNumberWithSpaces${'$'}class-BnextNumberUtils",
            finalLengthValue
        ).also {
            cachedFinalLengthReplacement = it
        }
        return cached.value
    }

    /**
     * Bracketed, yet it matches the same characters as getCardSpaceRegex. The two stay apart
     * because each has its own key and cache.
     */
    fun getCardWhitespaceRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return cardWhitespaceRegexValue
        }
        val cached = cachedCardWhitespaceRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-maxCardNumberLength${'$'}fun-cardNumberIntegrity${'$'}class-BnextNumberUtils",
            cardWhitespaceRegexValue
        ).also {
            cachedCardWhitespaceRegex = it
        }
        return cached.value
    }

    /**
     * The replacement counterpart of getCardCleanRegex. Its default is cleanCardNumberValue.
     */
    fun getCleanCardNumberReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return cleanCardNumberValue
        }
        val cached = cachedCleanCardNumberReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}else${'$'}when${'$'}val-cleanCardNumber${'$'}fun-cardNumberIntegrity${'$'}class-BnextNumberUtils",
            cleanCardNumberValue
        ).also {
            cachedCleanCardNumberReplacement = it
        }
        return cached.value
    }

    /**
     * Pairs with getCardWhitespaceRegex. Its default is maxCardLengthValue.
     */
    fun getMaxCardLengthReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return maxCardLengthValue
        }
        val cached = cachedMaxCardLengthReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-maxCardNumberLength${'$'}fun-cardNumberIntegrity${'$'}class-BnextNumberUtils",
            maxCardLengthValue
        ).also {
            cachedMaxCardLengthReplacement = it
        }
        return cached.value
    }

    /**
     * The CVC copy of the bracketed whitespace class, read from cvcWhitespaceRegexValue.
     */
    fun getCvcWhitespaceRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return cvcWhitespaceRegexValue
        }
        val cached = cachedCvcWhitespaceRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-maxCvcNumberLength${'$'}fun-cvcNumberIntegrity${'$'}class-BnextNumberUtils",
            cvcWhitespaceRegexValue
        ).also {
            cachedCvcWhitespaceRegex = it
        }
        return cached.value
    }

    /**
     * Pairs with getCvcWhitespaceRegex. Its default is maxCvcLengthValue and its cache is
     * cachedMaxCvcLengthReplacement.
     */
    fun getMaxCvcLengthReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return maxCvcLengthValue
        }
        val cached = cachedMaxCvcLengthReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-maxCvcNumberLength${'$'}fun-cvcNumberIntegrity${'$'}class-BnextNumberUtils",
            maxCvcLengthValue
        ).also {
            cachedMaxCvcLengthReplacement = it
        }
        return cached.value
    }

    /**
     * A non-digit class. For "4111 1111 1111 1111" it yields three matches, one per space, and
     * none among the 16 digits.
     */
    fun getCardCleanRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return cardCleanRegexValue
        }
        val cached = cachedCardCleanRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}else${'$'}when${'$'}val-cleanCardNumber${'$'}fun-cardNumberIntegrity${'$'}class-BnextNumberUtils",
            cardCleanRegexValue
        ).also {
            cachedCardCleanRegex = it
        }
        return cached.value
    }

    /**
     * The CLABE copy of the bracketed whitespace class. In "012 345 67890123456 7" it matches the
     * three spaces.
     */
    fun getClabeWhitespaceRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return clabeWhitespaceRegexValue
        }
        val cached = cachedClabeWhitespaceRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-maxClabeLength${'$'}fun-clabeAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            clabeWhitespaceRegexValue
        ).also {
            cachedClabeWhitespaceRegex = it
        }
        return cached.value
    }

    /**
     * Pairs with getClabeNonDigitRegex. Its default is cleanClabeValue.
     */
    fun getCleanClabeReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return cleanClabeValue
        }
        val cached = cachedCleanClabeReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}else${'$'}when${'$'}val-cleanClabe${'$'}fun-clabeAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            cleanClabeValue
        ).also {
            cachedCleanClabeReplacement = it
        }
        return cached.value
    }

    /**
     * Pairs with getClabeWhitespaceRegex. Its default is maxClabeLengthValue.
     */
    fun getMaxClabeLengthReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return maxClabeLengthValue
        }
        val cached = cachedMaxClabeLengthReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-maxClabeLength${'$'}fun-clabeAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            maxClabeLengthValue
        ).also {
            cachedMaxClabeLengthReplacement = it
        }
        return cached.value
    }

    /**
     * Pairs with getIbanEsCleanRegex. Its default is cleanIbanValue and its cache is
     * cachedCleanIbanReplacement.
     */
    fun getCleanIbanReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return cleanIbanValue
        }
        val cached = cachedCleanIbanReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}else${'$'}when${'$'}val-cleanIban${'$'}fun-ibanEsAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            cleanIbanValue
        ).also {
            cachedCleanIbanReplacement = it
        }
        return cached.value
    }

    /**
     * Returns the same non-digit class as getIbanEsCleanRegex, but the State comes from a separate
     * cache field.
     */
    fun getIbanEsNonDigitRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return ibanEsNonDigitRegexValue
        }
        val cached = cachedIbanEsNonDigitRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-maxIbanLength${'$'}fun-ibanEsAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            ibanEsNonDigitRegexValue
        ).also {
            cachedIbanEsNonDigitRegex = it
        }
        return cached.value
    }

    /**
     * Pairs with getIbanEsNonDigitRegex. Its default is maxIbanLengthValue.
     */
    fun getMaxIbanLengthReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return maxIbanLengthValue
        }
        val cached = cachedMaxIbanLengthReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}${'$'}this${'$'}call-${'$'}get-length${'$'}${'$'}val-maxIbanLength${'$'}fun-ibanEsAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            maxIbanLengthValue
        ).also {
            cachedMaxIbanLengthReplacement = it
        }
        return cached.value
    }

    /**
     * Returns onlyNumbersRegexValue, the non-digit class. getOnlyNumbersReplacement supplies the
     * text that goes with it.
     */
    fun getOnlyNumbersRegex(): String {
        if (!isLiveLiteralsEnabled) {
            return onlyNumbersRegexValue
        }
        val cached = cachedOnlyNumbersRegex ?: liveLiteral(
            "String${'$'}${'$'}${'$'}this${'$'}call-toRegex${'$'}arg-0${'$'}call-replace${'$'}val-onlyNumbers${'$'}fun-formatNumberWithSpaces${'$'}class-BnextNumberUtils",
            onlyNumbersRegexValue
        ).also {
            cachedOnlyNumbersRegex = it
        }
        return cached.value
    }

    /**
     * Pairs with getOnlyNumbersRegex. Its default is onlyNumbersValue and its cache is
     * cachedOnlyNumbersReplacement.
     */
    fun getOnlyNumbersReplacement(): String {
        if (!isLiveLiteralsEnabled) {
            return onlyNumbersValue
        }
        val cached = cachedOnlyNumbersReplacement ?: liveLiteral(
            "String${'$'}arg-1${'$'}call-replace${'$'}val-onlyNumbers${'$'}fun-formatNumberWithSpaces${'$'}class-BnextNumberUtils",
            onlyNumbersValue
        ).also {
            cachedOnlyNumbersReplacement = it
        }
        return cached.value
    }

    /**
     * Returns a Char, so callers can compare it directly with one character of a string. It is the
     * only getter whose State holds a Char.
     */
    fun getHashtagChar(): Char {
        if (!isLiveLiteralsEnabled) {
            return hashtagCharValue
        }
        val cached = cachedHashtagChar ?: liveLiteral(
            "Char${'$'}arg-1${'$'}call-EQEQ${'$'}fun-${'$'}anonymous${'$'}${'$'}arg-0${'$'}call-indexOfFirst${'$'}val-indexOfFirstHashtag${'$'}fun-formatNumberWithSpaces${'$'}class-BnextNumberUtils",
            hashtagCharValue
        ).also {
            cachedHashtagChar = it
        }
        return cached.value
    }

    /**
     * An Int getter. It returns 0 while isLiveLiteralsEnabled is false, and otherwise the current
     * Int in cachedMaxSubstringIndex.
     */
    fun getMaxSubstringIndex(): Int {
        if (!isLiveLiteralsEnabled) {
            return maxSubstringIndexValue
        }
        val cached = cachedMaxSubstringIndex ?: liveLiteral(
            "Int${'$'}${'$'}${'$'}this${'$'}call-until${'$'}arg-0${'$'}call-substring${'$'}branch${'$'}if${'$'}fun-formatNumberWithSpaces${'$'}class-BnextNumberUtils",
            maxSubstringIndexValue
        ).also {
            cachedMaxSubstringIndex = it
        }
        return cached.value
    }

    /**
     * Returns formatMinLengthValue, or the live Int in cachedFormatMinLength when the flag is on.
     */
    fun getFormatMinLength(): Int {
        if (!isLiveLiteralsEnabled) {
            return formatMinLengthValue
        }
        val cached = cachedFormatMinLength ?: liveLiteral(
            "Int${'$'}arg-1${'$'}call-greaterOrEqual${'$'}cond${'$'}if${'$'}fun-formatNumberWithSpaces${'$'}class-BnextNumberUtils",
            formatMinLengthValue
        ).also {
            cachedFormatMinLength = it
        }
        return cached.value
    }

    /**
     * The String form of the '#' that getHashtagChar returns as a Char. The two have separate keys
     * and caches, so they can differ while values are live.
     */
    fun getHashSeparator(): String {
        if (!isLiveLiteralsEnabled) {
            return hashSeparatorValue
        }
        val cached = cachedHashSeparator ?: liveLiteral(
            "String${'$'}arg-0${'$'}call-plus${'$'}set-onlyNumbers${'$'}body${'$'}loop${'$'}fun-formatNumberWithSpaces${'$'}class-BnextNumberUtils",
            hashSeparatorValue
        ).also {
            cachedHashSeparator = it
        }
        return cached.value
    }

    /**
     * Card integrity minimum length, 0 by default. It is one of four such getters, one each for
     * card, CLABE, CVC and IBAN_ES.
     */
    fun getCardIntegrityMinLength(): Int {
        if (!isLiveLiteralsEnabled) {
            return cardIntegrityMinLengthValue
        }
        val cached = cachedCardIntegrityMinLength ?: liveLiteral(
            "Int${'$'}branch${'$'}when${'$'}arg-0${'$'}call-less${'$'}cond${'$'}if${'$'}fun-cardNumberIntegrity${'$'}class-BnextNumberUtils",
            cardIntegrityMinLengthValue
        ).also {
            cachedCardIntegrityMinLength = it
        }
        return cached.value
    }

    /**
     * The CLABE member of the integrity minimum-length getters. It reads
     * cachedClabeIntegrityMinLength.
     */
    fun getClabeIntegrityMinLength(): Int {
        if (!isLiveLiteralsEnabled) {
            return clabeIntegrityMinLengthValue
        }
        val cached = cachedClabeIntegrityMinLength ?: liveLiteral(
            "Int${'$'}branch${'$'}when${'$'}arg-0${'$'}call-less${'$'}cond${'$'}if${'$'}fun-clabeAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            clabeIntegrityMinLengthValue
        ).also {
            cachedClabeIntegrityMinLength = it
        }
        return cached.value
    }

    /**
     * The CVC member of the integrity minimum-length getters, with cvcIntegrityMinLengthValue as
     * its default.
     */
    fun getCvcIntegrityMinLength(): Int {
        if (!isLiveLiteralsEnabled) {
            return cvcIntegrityMinLengthValue
        }
        val cached = cachedCvcIntegrityMinLength ?: liveLiteral(
            "Int${'$'}branch${'$'}when${'$'}arg-0${'$'}call-less${'$'}cond${'$'}if${'$'}fun-cvcNumberIntegrity${'$'}class-BnextNumberUtils",
            cvcIntegrityMinLengthValue
        ).also {
            cachedCvcIntegrityMinLength = it
        }
        return cached.value
    }

    /**
     * The IBAN_ES member of the integrity minimum-length getters. It returns 0 while the flag is
     * false.
     */
    fun getIbanEsIntegrityMinLength(): Int {
        if (!isLiveLiteralsEnabled) {
            return ibanEsIntegrityMinLengthValue
        }
        val cached = cachedIbanEsIntegrityMinLength ?: liveLiteral(
            "Int${'$'}branch${'$'}when${'$'}arg-0${'$'}call-less${'$'}cond${'$'}if${'$'}fun-ibanEsAccountNumberIntegrity${'$'}class-BnextNumberUtils",
            ibanEsIntegrityMinLengthValue
        ).also {
            cachedIbanEsIntegrityMinLength = it
        }
        return cached.value
    }

    /**
     * The last Int getter. Its default is defaultLengthValue and its cache is cachedDefaultLength,
     * and it is created on first use like the rest.
     */
    fun getDefaultLength(): Int {
        if (!isLiveLiteralsEnabled) {
            return defaultLengthValue
        }
        val cached = cachedDefaultLength ?: liveLiteral(
            "Int${'$'}class-BnextNumberUtils",
            defaultLengthValue
        ).also {
            cachedDefaultLength = it
        }
        return cached.value
    }
}
