package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the currency helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object CurrencyUtils {
  /**
   * Stays null until the first read with live literals enabled. From then on the same State is
   * reused for the life of the process, even if live literals are switched off and on again.
   */
  private var cachedTwoDecimalsPattern: State<String>? = null

  val TWO_DECIMALS_PATTERN: String
    get() {
      // Checked on every read, so turning live literals off takes effect at once without clearing the
      // cache.
      if (!isLiveLiteralsEnabled) {
        // With java.text.DecimalFormat this renders 1234.5 as "1,234.50". It must stay equal to
        // the liveLiteral default below so both branches agree when no override is set.
        return "###,##0.00"
      }
      var lazyValue = cachedTwoDecimalsPattern
      if (lazyValue == null) {
        // Each \$ is an escaped literal dollar, not a template, so the key is one fixed string.
        // Changing any character makes it a different key.
        lazyValue = liveLiteral("String\$arg-0\$call-\$init\$\$val-decimalFormat\$fun-formatCurrencyWithTwoDecimalsAndCode\$class-CurrencyUtils", "###,##0.00")
        cachedTwoDecimalsPattern = lazyValue
      }
      return lazyValue.value
    }

  private var cachedTwoDecimalsSeparator: State<String>? = null

  val TWO_DECIMALS_SEPARATOR: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return " "
      }
      var lazyValue = cachedTwoDecimalsSeparator
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$1\$str\$fun-formatCurrencyWithTwoDecimalsAndCode\$class-CurrencyUtils", " ")
        cachedTwoDecimalsSeparator = lazyValue
      }
      return lazyValue.value
    }

  private var cachedDecimalPattern: State<String>? = null

  val DECIMAL_PATTERN: String
    get() {
      if (!isLiveLiteralsEnabled) {
        // Up to ten optional fraction digits with no trailing zeros: 1234.5 renders as "1,234.5"
        // and 2 as "2".
        return "###,###.##########"
      }
      var lazyValue = cachedDecimalPattern
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-0\$call-\$init\$\$val-decimalFormat\$fun-formatCurrencyWithCode\$class-CurrencyUtils", "###,###.##########")
        cachedDecimalPattern = lazyValue
      }
      return lazyValue.value
    }

  private var cachedCodeSeparator: State<String>? = null

  val CODE_SEPARATOR: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return " "
      }
      var lazyValue = cachedCodeSeparator
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$1\$str\$fun-formatCurrencyWithCode\$class-CurrencyUtils", " ")
        cachedCodeSeparator = lazyValue
      }
      return lazyValue.value
    }

  private var cachedFractionDigits: State<Int>? = null

  val MAX_FRACTION_DIGITS: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedFractionDigits
      if (lazyValue == null) {
        lazyValue = liveLiteral("Int\$class-CurrencyUtils", 0)
        cachedFractionDigits = lazyValue
      }
      return lazyValue.value
    }
}
