/*
 * Supplies the phone helpers' literals: regex patterns, replacement templates, digit-group masks,
 * country code strings and small integer values, each behind its own getter. Every getter here
 * first checks isLiveLiteralsEnabled and returns its inline literal when that is off. Otherwise it
 * reads its private State field, creates that State once through liveLiteral under its own key,
 * stores it, and returns the State's current value. Each cache field belongs to exactly one
 * getter, so no getter depends on another or on the order of reads. Because the getter returns the
 * State's value rather than a stored string, a value changed through live literals is seen on the
 * next read.
 */
package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the phone helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object PhoneUtils {
  /**
   * Every getter in this object keeps the disabled-branch literal equal to its liveLiteral default,
   * so both paths return the same value when no override is set.
   */
  private var cachedNumberBuffer: State<String>? = null

  /**
   * Defaults to an empty string; used as the replacement text of Kotlin's String.replace or
   * Regex.replace, an empty string deletes every match.
   */
  val numberBuffer: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedNumberBuffer
      if (lazyValue == null) {
        // The key is the only link to a live override, so an edit must target this exact string; a
        // different key makes liveLiteral hand out a separate State that starts at the default.
        lazyValue = liveLiteral("String\$arg-1\$call-replace\$val-phoneNumberWithoutSpaces\$fun-formatNumberWithSpaces\$class-PhoneUtils", "")
        cachedNumberBuffer = lazyValue
      }
      return lazyValue.value
    }

  private var cachedNonWordRegex: State<String>? = null

  /**
   * The pattern [^\w] matches one character that is not a letter, digit or underscore, so
   * replacing its matches with an empty string turns "612-345 678" into "612345678".
   */
  val WORD_CHARACTER_REGEX: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "[^\\w]"
      }
      var lazyValue = cachedNonWordRegex
      if (lazyValue == null) {
        // This key and the one for suffixOfPhoneNumberWithSubstring share everything after the
        // call-replace part, but they differ in front of it, so each getter still gets its own
        // State.
        lazyValue = liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$this\$call-\$get-length\$\$val-finalLength\$fun-formatNumberWithSpaces\$class-PhoneUtils", "[^\\w]")
        cachedNonWordRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedFormatSuffix: State<String>? = null

  /**
   * Another empty-string default, kept under a key of its own so that overriding it leaves
   * numberBuffer unchanged.
   */
  val suffixOfPhoneNumberWithSubstring: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedFormatSuffix
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-replace\$\$this\$call-\$get-length\$\$val-finalLength\$fun-formatNumberWithSpaces\$class-PhoneUtils", "")
        cachedFormatSuffix = lazyValue
      }
      return lazyValue.value
    }

  private var cachedHashChar: State<String>? = null

  /**
   * HASH_CHARACTER and HASH_REPLACEMENT both default to "#" but read different keys, so overriding
   * one leaves the other at "#".
   */
  val HASH_CHARACTER: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "#"
      }
      var lazyValue = cachedHashChar
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-0\$call-plus\$set-phoneNumberWithoutSpaces\$body\$loop\$fun-formatNumberWithSpaces\$class-PhoneUtils", "#")
        cachedHashChar = lazyValue
      }
      return lazyValue.value
    }

  private var cachedHashReplacement: State<String>? = null

  val HASH_REPLACEMENT: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "#"
      }
      var lazyValue = cachedHashReplacement
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-0\$call-replace\$\$\$this\$call-trim\$fun-formatNumberWithSpaces\$class-PhoneUtils", "#")
        cachedHashReplacement = lazyValue
      }
      return lazyValue.value
    }

  private var cachedTrimmedSuffix: State<String>? = null

  /**
   * Same empty default as the other suffix getters; only the key tells them apart.
   */
  val suffixOfPhoneNumberWithoutSubstring: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedTrimmedSuffix
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-replace\$\$\$this\$call-trim\$fun-formatNumberWithSpaces\$class-PhoneUtils", "")
        cachedTrimmedSuffix = lazyValue
      }
      return lazyValue.value
    }

  /**
   * Plain field, not a live literal, so live-literal edits never change it.
   */
  private var spaceSeparator: String = " "

  private var cachedMinPhoneLength: State<Int>? = null

  /**
   * MIN_PHONE_LENGTH and SECOND_MIN_LENGTH have keys that differ only in "if" versus "if-1", so
   * swapping the two keys would swap which value an override reaches.
   */
  val MIN_PHONE_LENGTH: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 1
      }
      var lazyValue = cachedMinPhoneLength
      if (lazyValue == null) {
        lazyValue = liveLiteral("Int\$arg-0\$call-and\$arg-0\$call-greater\$cond\$if\$fun-getListOfCountries\$class-PhoneUtils", 1)
        cachedMinPhoneLength = lazyValue
      }
      return lazyValue.value
    }

  private var cachedSecondMinLength: State<Int>? = null

  val SECOND_MIN_LENGTH: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 2
      }
      var lazyValue = cachedSecondMinLength
      if (lazyValue == null) {
        lazyValue = liveLiteral("Int\$arg-0\$call-and\$arg-0\$call-greater\$cond\$if-1\$fun-getListOfCountries\$class-PhoneUtils", 2)
        cachedSecondMinLength = lazyValue
      }
      return lazyValue.value
    }

  private var cachedMaxFormatLength: State<Int>? = null

  /**
   * MAX_FORMAT_LENGTH and ALTERNATE_MAX_LENGTH both default to 0 and are again told apart only by
   * "if" versus "if-1" in their keys.
   */
  val MAX_FORMAT_LENGTH: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedMaxFormatLength
      if (lazyValue == null) {
        lazyValue = liveLiteral("Int\$arg-1\$call-greater\$cond\$if\$fun-getListOfCountries\$class-PhoneUtils", 0)
        cachedMaxFormatLength = lazyValue
      }
      return lazyValue.value
    }

  private var cachedAlternateMaxLength: State<Int>? = null

  val ALTERNATE_MAX_LENGTH: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedAlternateMaxLength
      if (lazyValue == null) {
        lazyValue = liveLiteral("Int\$arg-1\$call-greater\$cond\$if-1\$fun-getListOfCountries\$class-PhoneUtils", 0)
        cachedAlternateMaxLength = lazyValue
      }
      return lazyValue.value
    }

  private var cachedNumberStartPattern: State<String>? = null

  /**
   * ^[678].* needs the first character to be 6, 7 or 8, so with Regex.matches "612345678" passes
   * and "912345678" fails; without DOT_MATCHES_ALL the .* does not cross a line break.
   */
  val NUMBER_START_PATTERN: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "^[678].*"
      }
      var lazyValue = cachedNumberStartPattern
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$val-numberStartPatternMatcher\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "^[678].*")
        cachedNumberStartPattern = lazyValue
      }
      return lazyValue.value
    }

  private var cachedWhitespaceRegex: State<String>? = null

  /**
   * The Kotlin escape "\\s" yields the regex text [\s], which matches a single whitespace
   * character; MEXICO_WHITESPACE_REGEX has the same default under a different key.
   */
  val WHITESPACE_REGEX: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "[\\s]"
      }
      var lazyValue = cachedWhitespaceRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$this\$call-\$get-length\$\$val-maxSpanishLength\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "[\\s]")
        cachedWhitespaceRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedSpanishSuffix: State<String>? = null

  val suffixOfPhoneNumberSpanish: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedSpanishSuffix
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-replace\$\$this\$call-\$get-length\$\$val-maxSpanishLength\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "")
        cachedSpanishSuffix = lazyValue
      }
      return lazyValue.value
    }

  private var cachedSpanishNonDigitRegex: State<String>? = null

  /**
   * [^\d] matches one non-digit character; replacing each match with an empty string turns "+34
   * 612 345 678" into "34612345678". NON_DIGIT_REGEX_MEXICO and NON_DIGIT_REGEX share this default
   * but not the key.
   */
  val NON_DIGIT_REGEX_SPANISH: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "[^\\d]"
      }
      var lazyValue = cachedSpanishNonDigitRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-phoneNumberWithoutSpaces\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "[^\\d]")
        cachedSpanishNonDigitRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeThreeThreeMask: State<String>? = null

  /**
   * The mask has the same layout as the output of PHONE_FORMAT_THREE_THREE_THREE_REGEX with its
   * replacement: three groups of three characters joined by single spaces, 11 characters in all.
   */
  val PHONE_FORMAT_THREE_THREE_THREE_MASK: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "XXX XXX XXX"
      }
      var lazyValue = cachedThreeThreeThreeMask
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-0\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_THREE\$class-PhoneNumberFormat\$class-PhoneUtils", "XXX XXX XXX")
        cachedThreeThreeThreeMask = lazyValue
      }
      return lazyValue.value
    }

  private var cachedSpanishNumberBuffer: State<String>? = null

  val numberBufferSpanish: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedSpanishNumberBuffer
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-replace\$val-phoneNumberWithoutSpaces\$fun-spanishPhoneIntegrity\$class-PhoneUtils", "")
        cachedSpanishNumberBuffer = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeThreeThreeRegex: State<String>? = null

  /**
   * The pattern has three capture groups of three non-whitespace characters each; with the
   * replacement "$1 $2 $3", Regex.replace turns "612345678" into "612 345 678". With
   * "612345678901" the first nine characters match and the three left over are too few for another
   * match, giving "612 345 678901".
   */
  val PHONE_FORMAT_THREE_THREE_THREE_REGEX: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "(\\S{3})(\\S{3})(\\S{3})"
      }
      var lazyValue = cachedThreeThreeThreeRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_THREE\$class-PhoneNumberFormat\$class-PhoneUtils", "(\\S{3})(\\S{3})(\\S{3})")
        cachedThreeThreeThreeRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeThreeThreeReplacement: State<String>? = null

  /**
   * Each \$ escapes the dollar sign in Kotlin, so at runtime the value is $1 $2 $3, the group
   * references that Regex.replace substitutes.
   */
  val PHONE_FORMAT_THREE_THREE_THREE_REPLACEMENT: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "\$1 \$2 \$3"
      }
      var lazyValue = cachedThreeThreeThreeReplacement
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-2\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_THREE\$class-PhoneNumberFormat\$class-PhoneUtils", "\$1 \$2 \$3")
        cachedThreeThreeThreeReplacement = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeThreeFourReplacement: State<String>? = null

  /**
   * Same text as the three-three-three replacement because both regexes have three groups; with
   * PHONE_FORMAT_THREE_THREE_FOUR_REGEX it turns "5512345678" into "551 234 5678".
   */
  val PHONE_FORMAT_THREE_THREE_FOUR_REPLACEMENT: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "\$1 \$2 \$3"
      }
      var lazyValue = cachedThreeThreeFourReplacement
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-2\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_FOUR\$class-PhoneNumberFormat\$class-PhoneUtils", "\$1 \$2 \$3")
        cachedThreeThreeFourReplacement = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeTwoTwoTwoReplacement: State<String>? = null

  /**
   * Four group references to match the four capture groups of
   * PHONE_FORMAT_THREE_TWO_TWO_TWO_REGEX; with it, "612345678" becomes "612 34 56 78".
   */
  val PHONE_FORMAT_THREE_TWO_TWO_TWO_REPLACEMENT: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "\$1 \$2 \$3 \$4"
      }
      var lazyValue = cachedThreeTwoTwoTwoReplacement
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-2\$call-\$init\$\$entry-PHONE_FORMAT_THREE_TWO_TWO_TWO\$class-PhoneNumberFormat\$class-PhoneUtils", "\$1 \$2 \$3 \$4")
        cachedThreeTwoTwoTwoReplacement = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeTwoTwoTwoMask: State<String>? = null

  /**
   * Twelve characters: nine X placeholders and three spaces, in the same layout as the
   * three-two-two-two replacement output.
   */
  val PHONE_FORMAT_THREE_TWO_TWO_TWO_MASK: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "XXX XX XX XX"
      }
      var lazyValue = cachedThreeTwoTwoTwoMask
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-0\$call-\$init\$\$entry-PHONE_FORMAT_THREE_TWO_TWO_TWO\$class-PhoneNumberFormat\$class-PhoneUtils", "XXX XX XX XX")
        cachedThreeTwoTwoTwoMask = lazyValue
      }
      return lazyValue.value
    }

  private var cachedMexWhitespaceRegex: State<String>? = null

  val MEXICO_WHITESPACE_REGEX: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "[\\s]"
      }
      var lazyValue = cachedMexWhitespaceRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$\$this\$call-\$get-length\$\$val-maxMexLength\$fun-mexPhoneIntegrity\$class-PhoneUtils", "[\\s]")
        cachedMexWhitespaceRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedMexNonDigitRegex: State<String>? = null

  val NON_DIGIT_REGEX_MEXICO: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "[^\\d]"
      }
      var lazyValue = cachedMexNonDigitRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-phoneNumberWithoutSpaces\$fun-mexPhoneIntegrity\$class-PhoneUtils", "[^\\d]")
        cachedMexNonDigitRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedMexNumberBuffer: State<String>? = null

  val numberBufferMexico: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedMexNumberBuffer
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-replace\$val-phoneNumberWithoutSpaces\$fun-mexPhoneIntegrity\$class-PhoneUtils", "")
        cachedMexNumberBuffer = lazyValue
      }
      return lazyValue.value
    }

  private var cachedMexSuffix: State<String>? = null

  val suffixOfPhoneNumberMexico: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedMexSuffix
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-replace\$\$this\$call-\$get-length\$\$val-maxMexLength\$fun-mexPhoneIntegrity\$class-PhoneUtils", "")
        cachedMexSuffix = lazyValue
      }
      return lazyValue.value
    }

  private var cachedSpainCode: State<String>? = null

  val SPAIN_COUNTRY_CODE: String
    get() {
      if (!isLiveLiteralsEnabled) {
        // The leading + is part of the value, and the disabled literal and the liveLiteral default
        // must stay identical.
        return "+34"
      }
      var lazyValue = cachedSpainCode
      if (lazyValue == null) {
        // Country keys name the enum entry, SPAIN here and MEXICO below, so each country code can
        // be overridden on its own.
        lazyValue = liveLiteral("String\$arg-0\$call-\$init\$\$entry-SPAIN\$class-Country\$class-PhoneUtils", "+34")
        cachedSpainCode = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeTwoTwoTwoRegex: State<String>? = null

  val PHONE_FORMAT_THREE_TWO_TWO_TWO_REGEX: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "(\\S{3})(\\S{2})(\\S{2})(\\S{2})"
      }
      var lazyValue = cachedThreeTwoTwoTwoRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-\$init\$\$entry-PHONE_FORMAT_THREE_TWO_TWO_TWO\$class-PhoneNumberFormat\$class-PhoneUtils", "(\\S{3})(\\S{2})(\\S{2})(\\S{2})")
        cachedThreeTwoTwoTwoRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeThreeFourMask: State<String>? = null

  val PHONE_FORMAT_THREE_THREE_FOUR_MASK: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "XXX XXX XXXX"
      }
      var lazyValue = cachedThreeThreeFourMask
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-0\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_FOUR\$class-PhoneNumberFormat\$class-PhoneUtils", "XXX XXX XXXX")
        cachedThreeThreeFourMask = lazyValue
      }
      return lazyValue.value
    }

  private var cachedMexicoCode: State<String>? = null

  val MEXICO_COUNTRY_CODE: String
    get() {
      if (!isLiveLiteralsEnabled) {
        // Like the Spain code, the leading + is part of the value and the two branches return the
        // same literal.
        return "+52"
      }
      var lazyValue = cachedMexicoCode
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-0\$call-\$init\$\$entry-MEXICO\$class-Country\$class-PhoneUtils", "+52")
        cachedMexicoCode = lazyValue
      }
      return lazyValue.value
    }

  private var cachedNonDigitRegex: State<String>? = null

  val NON_DIGIT_REGEX: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return "[^\\d]"
      }
      // Its key has the same tail as numberBuffer's key, but the two differ at the front, so
      // overriding one does not affect the other.
      var lazyValue = cachedNonDigitRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$val-phoneNumberWithoutSpaces\$fun-formatNumberWithSpaces\$class-PhoneUtils", "[^\\d]")
        cachedNonDigitRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedThreeThreeFourRegex: State<String>? = null

  val PHONE_FORMAT_THREE_THREE_FOUR_REGEX: String
    get() {
      if (!isLiveLiteralsEnabled) {
        // Needs ten non-whitespace characters in a row, so a nine-character input such as
        // "612345678" has no match, and Regex.replace returns it unchanged.
        return "(\\S{3})(\\S{3})(\\S{4})"
      }
      var lazyValue = cachedThreeThreeFourRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-\$init\$\$entry-PHONE_FORMAT_THREE_THREE_FOUR\$class-PhoneNumberFormat\$class-PhoneUtils", "(\\S{3})(\\S{3})(\\S{4})")
        cachedThreeThreeFourRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedDefaultLength: State<Int>? = null

  val DEFAULT_LENGTH: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedDefaultLength
      if (lazyValue == null) {
        // Uses the short Int$class-<name> key shape, in which the object name part is all that
        // separates it from the same-shaped keys elsewhere.
        lazyValue = liveLiteral("Int\$class-PhoneUtils", 0)
        cachedDefaultLength = lazyValue
      }
      return lazyValue.value
    }
}
