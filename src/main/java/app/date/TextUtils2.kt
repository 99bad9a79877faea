/*
 * Supplies the text helpers' digit-filtering regex, its empty replacement, a two-digit format
 * string and an integer default. Each getter returns its inline literal while live literals are
 * off; otherwise it creates, caches and reads its own liveLiteral State.
 */
package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the text helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object TextUtils2 {
  private var cachedOnlyDigitsReplacement: State<String>? = null

  val onlyDigits: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedOnlyDigitsReplacement
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-replace\$else\$when\$fun-getOnlyDigits\$class-TextUtils", "")
        cachedOnlyDigitsReplacement = lazyValue
      }
      return lazyValue.value
    }

  private var cachedOnlyDigitsRegex: State<String>? = null

  val ONLY_DIGITS_REGEX: String
    get() {
      if (!isLiveLiteralsEnabled) {
        // [^0-9]+ treats each run of non-digits as one match, so replacing with onlyDigits' empty
        // default turns "(55) 12-34" into "551234".
        return "[^0-9]+"
      }
      var lazyValue = cachedOnlyDigitsRegex
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$\$\$this\$call-toRegex\$arg-0\$call-replace\$else\$when\$fun-getOnlyDigits\$class-TextUtils", "[^0-9]+")
        cachedOnlyDigitsRegex = lazyValue
      }
      return lazyValue.value
    }

  private var cachedDefaultIntValue: State<Int>? = null

  val DEFAULT_INT_VALUE: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedDefaultIntValue
      if (lazyValue == null) {
        // The keys in this object say TextUtils rather than TextUtils2, so an override must use
        // the key exactly as written here.
        lazyValue = liveLiteral("Int\$class-TextUtils", 0)
        cachedDefaultIntValue = lazyValue
      }
      return lazyValue.value
    }

  private var cachedTwoDigitFormat: State<String>? = null

  val TWO_DIGIT_FORMAT: String
    get() {
      if (!isLiveLiteralsEnabled) {
        // With String.format, %02d pads with zeros to at least two digits: 7 gives "07", and 123
        // stays "123".
        return "%02d"
      }
      var lazyValue = cachedTwoDigitFormat
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-1\$call-format\$fun-getNumberWithTwoDigits\$class-TextUtils", "%02d")
        cachedTwoDigitFormat = lazyValue
      }
      return lazyValue.value
    }
}
