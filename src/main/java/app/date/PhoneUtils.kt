package app.date

import state.LazyValue
import config.RemoteConfig

// Literal values of the phone helpers; while overrides are enabled each one is looked up once by key and cached.
object PhoneUtils {
  /**
   * Every getter in this object keeps the disabled-branch literal equal to its stateFor default,
   * so both paths return the same value when no override is set.
   */
  private var cachedNumberBuffer: LazyValue<String>? = null

  val numberBuffer: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedNumberBuffer
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-replace\$val-phoneNumberWithoutSpaces\$fun-formatNumberWithSpaces\$class-PhoneUtils", "")
        cachedNumberBuffer = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedNonWordRegex: LazyValue<String>? = null

  val WORD_CHARACTER_REGEX: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // In Kotlin source \\w reaches the regex as \w, so this class matches any char that is not
        // a letter, digit or underscore. In "+34 612" it matches the '+' and the space.
        return "[^\\w]"
      }
      var lazyValue = cachedNonWordRegex
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$this\$call-\$get-length\$\$val-finalLength\$fun-formatNumberWithSpaces\$class-PhoneUtils", "[^\\w]")
        cachedNonWordRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedFormatSuffix: LazyValue<String>? = null

  val suffixOfPhoneNumberWithSubstring: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedFormatSuffix
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-replace\$\$this\$call-\$get-length\$\$val-finalLength\$fun-formatNumberWithSpaces\$class-PhoneUtils", "")
        cachedFormatSuffix = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedHashChar: LazyValue<String>? = null

  val HASH_CHARACTER: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return "#"
      }
      var lazyValue = cachedHashChar
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-plus\$set-phoneNumberWithoutSpaces\$body\$loop\$fun-formatNumberWithSpaces\$class-PhoneUtils", "#")
        cachedHashChar = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedHashReplacement: LazyValue<String>? = null

  val HASH_REPLACEMENT: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return "#"
      }
      var lazyValue = cachedHashReplacement
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-replace\$\$\$this\$call-trim\$fun-formatNumberWithSpaces\$class-PhoneUtils", "#")
        cachedHashReplacement = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedTrimmedSuffix: LazyValue<String>? = null

  val suffixOfPhoneNumberWithoutSubstring: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedTrimmedSuffix
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-replace\$\$\$this\$call-trim\$fun-formatNumberWithSpaces\$class-PhoneUtils", "")
        cachedTrimmedSuffix = lazyValue
      }
      return lazyValue.getValue()
    }

  /**
   * Plain field outside RemoteConfig, so overrides never change it.
   */
  private var spaceSeparator: String = " "

  private var cachedMinPhoneLength: LazyValue<Int>? = null

  val MIN_PHONE_LENGTH: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 1
      }
      var lazyValue = cachedMinPhoneLength
      if (lazyValue == null) {
        // This key differs from the SECOND_MIN_LENGTH key only by if versus if-1. A slip in that
        // suffix would read the other value's override.
        lazyValue = RemoteConfig.stateFor("Int\$arg-0\$call-and\$arg-0\$call-greater\$cond\$if\$fun-getListOfCountries\$class-PhoneUtils", 1)
        cachedMinPhoneLength = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedSecondMinLength: LazyValue<Int>? = null

  val SECOND_MIN_LENGTH: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 2
      }
      var lazyValue = cachedSecondMinLength
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("Int\$arg-0\$call-and\$arg-0\$call-greater\$cond\$if-1\$fun-getListOfCountries\$class-PhoneUtils", 2)
        cachedSecondMinLength = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedMaxFormatLength: LazyValue<Int>? = null

  val MAX_FORMAT_LENGTH: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 0
      }
      var lazyValue = cachedMaxFormatLength
      if (lazyValue == null) {
        // Like the pair above, this key and the ALTERNATE_MAX_LENGTH key differ only by if versus
        // if-1.
        lazyValue = RemoteConfig.stateFor("Int\$arg-1\$call-greater\$cond\$if\$fun-getListOfCountries\$class-PhoneUtils", 0)
        cachedMaxFormatLength = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedAlternateMaxLength: LazyValue<Int>? = null

  val ALTERNATE_MAX_LENGTH: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 0
      }
      var lazyValue = cachedAlternateMaxLength
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("Int\$arg-1\$call-greater\$cond\$if-1\$fun-getListOfCountries\$class-PhoneUtils", 0)
        cachedAlternateMaxLength = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedNumberStartPattern: LazyValue<String>? = null

  val NUMBER_START_PATTERN: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Matches any string whose first char is 6, 7 or 8: "612345678" matches and "912345678"
        // does not. ^ and .* make it behave the same with find and full-match calls.
        return "^[678].*"
      }
      var lazyValue = cachedNumberStartPattern
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$val-numberStartPatternMatcher\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "^[678].*")
        cachedNumberStartPattern = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedWhitespaceRegex: LazyValue<String>? = null

  val WHITESPACE_REGEX: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // One whitespace char per match. Replacing all matches with "" turns "612 345 678" into
        // "612345678".
        return "[\\s]"
      }
      var lazyValue = cachedWhitespaceRegex
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$this\$call-\$get-length\$\$val-maxSpanishLength\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "[\\s]")
        cachedWhitespaceRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedSpanishSuffix: LazyValue<String>? = null

  val suffixOfPhoneNumberSpanish: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedSpanishSuffix
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-replace\$\$this\$call-\$get-length\$\$val-maxSpanishLength\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "")
        cachedSpanishSuffix = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedSpanishNonDigitRegex: LazyValue<String>? = null

  val NON_DIGIT_REGEX_SPANISH: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Matches one non-digit at a time. Replacing all matches with "" turns "+34 612-345" into
        // "34612345".
        return "[^\\d]"
      }
      var lazyValue = cachedSpanishNonDigitRegex
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-phoneNumberWithoutSpaces\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "[^\\d]")
        cachedSpanishNonDigitRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeThreeThreeMask: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_THREE_THREE_MASK: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // The mask, regex and replacement of one format must change together. Here there are nine
        // X, the 3-3-3 regex captures nine chars, and the replacement uses three groups.
        return "XXX XXX XXX"
      }
      var lazyValue = cachedThreeThreeThreeMask
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_THREE\$class-PhoneNumberFormat\$class-PhoneUtils", "XXX XXX XXX")
        cachedThreeThreeThreeMask = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedSpanishNumberBuffer: LazyValue<String>? = null

  val numberBufferSpanish: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedSpanishNumberBuffer
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-replace\$val-phoneNumberWithoutSpaces\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "")
        cachedSpanishNumberBuffer = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeThreeThreeRegex: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_THREE_THREE_REGEX: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // With the replacement below, "612345678" becomes "612 345 678". \S excludes spaces, so
        // input only matches where nine non-space chars run together.
        return "(\\S{3})(\\S{3})(\\S{3})"
      }
      var lazyValue = cachedThreeThreeThreeRegex
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_THREE\$class-PhoneNumberFormat\$class-PhoneUtils", "(\\S{3})(\\S{3})(\\S{3})")
        cachedThreeThreeThreeRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeThreeThreeReplacement: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_THREE_THREE_REPLACEMENT: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // The stored text is $1 $2 $3, which are regex group references filled from the three
        // captures.
        return "\$1 \$2 \$3"
      }
      var lazyValue = cachedThreeThreeThreeReplacement
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-2\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_THREE\$class-PhoneNumberFormat\$class-PhoneUtils", "\$1 \$2 \$3")
        cachedThreeThreeThreeReplacement = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeThreeFourReplacement: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_THREE_FOUR_REPLACEMENT: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Same text as the 3-3-3 replacement because 3-3-4 also has three groups. The last group
        // takes four digits: "5512345678" becomes "551 234 5678".
        return "\$1 \$2 \$3"
      }
      var lazyValue = cachedThreeThreeFourReplacement
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-2\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_FOUR\$class-PhoneNumberFormat\$class-PhoneUtils", "\$1 \$2 \$3")
        cachedThreeThreeFourReplacement = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeTwoTwoTwoReplacement: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_TWO_TWO_TWO_REPLACEMENT: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Four groups for the 3-2-2-2 split: "612345678" becomes "612 34 56 78".
        return "\$1 \$2 \$3 \$4"
      }
      var lazyValue = cachedThreeTwoTwoTwoReplacement
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-2\$call-\$init\$\$entry-PHONE_FORMAT_THREE_TWO_TWO_TWO\$class-PhoneNumberFormat\$class-PhoneUtils", "\$1 \$2 \$3 \$4")
        cachedThreeTwoTwoTwoReplacement = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeTwoTwoTwoMask: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_TWO_TWO_TWO_MASK: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Nine X in 3-2-2-2 grouping, matching the nine chars the 3-2-2-2 regex captures.
        return "XXX XX XX XX"
      }
      var lazyValue = cachedThreeTwoTwoTwoMask
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-\$init\$\$entry-PHONE_FORMAT_THREE_TWO_TWO_TWO\$class-PhoneNumberFormat\$class-PhoneUtils", "XXX XX XX XX")
        cachedThreeTwoTwoTwoMask = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedMexWhitespaceRegex: LazyValue<String>? = null

  val MEXICO_WHITESPACE_REGEX: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return "[\\s]"
      }
      var lazyValue = cachedMexWhitespaceRegex
      if (lazyValue == null) {
        // Same pattern as WHITESPACE_REGEX but under its own key, so overriding one leaves the
        // other at "[\\s]".
        lazyValue = RemoteConfig.stateFor("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$this\$call-\$get-length\$\$val-maxMexLength\$fun-mexPhoneIntegrity\$class-PhoneUtils", "[\\s]")
        cachedMexWhitespaceRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedMexNonDigitRegex: LazyValue<String>? = null

  val NON_DIGIT_REGEX_MEXICO: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return "[^\\d]"
      }
      var lazyValue = cachedMexNonDigitRegex
      if (lazyValue == null) {
        // Separate key from the other non-digit regexes, so each can be overridden on its own.
        lazyValue = RemoteConfig.stateFor("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-phoneNumberWithoutSpaces\$fun-mexPhoneIntegrity\$class-PhoneUtils", "[^\\d]")
        cachedMexNonDigitRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedMexNumberBuffer: LazyValue<String>? = null

  val numberBufferMexico: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedMexNumberBuffer
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-replace\$val-phoneNumberWithoutSpaces\$fun-mexPhoneIntegrity\$class-PhoneUtils", "")
        cachedMexNumberBuffer = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedMexSuffix: LazyValue<String>? = null

  val suffixOfPhoneNumberMexico: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedMexSuffix
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-replace\$\$this\$call-\$get-length\$\$val-maxMexLength\$fun-mexPhoneIntegrity\$class-PhoneUtils", "")
        cachedMexSuffix = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedSpainCode: LazyValue<String>? = null

  val SPAIN_COUNTRY_CODE: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // The leading + is part of the value, and the disabled literal and the stateFor default
        // must stay identical.
        return "+34"
      }
      var lazyValue = cachedSpainCode
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-\$init\$\$entry-SPAIN\$class-Country\$class-PhoneUtils", "+34")
        cachedSpainCode = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeTwoTwoTwoRegex: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_TWO_TWO_TWO_REGEX: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Captures exactly nine non-space chars in the group order the four-group replacement
        // expects.
        return "(\\S{3})(\\S{2})(\\S{2})(\\S{2})"
      }
      var lazyValue = cachedThreeTwoTwoTwoRegex
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-\$init\$\$entry-PHONE_FORMAT_THREE_TWO_TWO_TWO\$class-PhoneNumberFormat\$class-PhoneUtils", "(\\S{3})(\\S{2})(\\S{2})(\\S{2})")
        cachedThreeTwoTwoTwoRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeThreeFourMask: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_THREE_FOUR_MASK: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Ten X, one more than the other masks, matching the \S{3}\S{3}\S{4} regex.
        return "XXX XXX XXXX"
      }
      var lazyValue = cachedThreeThreeFourMask
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_FOUR\$class-PhoneNumberFormat\$class-PhoneUtils", "XXX XXX XXXX")
        cachedThreeThreeFourMask = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedMexicoCode: LazyValue<String>? = null

  val MEXICO_COUNTRY_CODE: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return "+52"
      }
      var lazyValue = cachedMexicoCode
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-\$init\$\$entry-MEXICO\$class-Country\$class-PhoneUtils", "+52")
        cachedMexicoCode = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedNonDigitRegex: LazyValue<String>? = null

  val NON_DIGIT_REGEX: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Same pattern as the Spain and Mexico variants but a separate key, so each can be
        // overridden alone.
        return "[^\\d]"
      }
      var lazyValue = cachedNonDigitRegex
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-phoneNumberWithoutSpaces\$fun-formatNumberWithSpaces\$class-PhoneUtils", "[^\\d]")
        cachedNonDigitRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedThreeThreeFourRegex: LazyValue<String>? = null

  val PHONE_FORMAT_THREE_THREE_FOUR_REGEX: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return "(\\S{3})(\\S{3})(\\S{4})"
      }
      var lazyValue = cachedThreeThreeFourRegex
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-1\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_FOUR\$class-PhoneNumberFormat\$class-PhoneUtils", "(\\S{3})(\\S{3})(\\S{4})")
        cachedThreeThreeFourRegex = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedDefaultLength: LazyValue<Int>? = null

  val DEFAULT_LENGTH: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 0
      }
      var lazyValue = cachedDefaultLength
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("Int\$class-PhoneUtils", 0)
        cachedDefaultLength = lazyValue
      }
      return lazyValue.getValue()
    }
}
