package app.date

import state.LazyValue
import config.RemoteConfig

// Literal values of the currency helpers; while overrides are enabled each one is looked up once by key and cached.
object CurrencyUtils {
  /**
   * Stays null until the first read with overrides enabled. From then on the same LazyValue is
   * reused for the life of the process, even if overrides are switched off and on again.
   */
  private var cachedTwoDecimalsPattern: LazyValue<String>? = null

  val TWO_DECIMALS_PATTERN: String
    get() {
      // Checked on every read, so turning overrides off takes effect at once without clearing the
      // cache.
      if (!RemoteConfig.isEnabled()) {
        // With java.text.DecimalFormat this renders 1234.5 as "1,234.50". It must stay equal to
        // the stateFor default below so both branches agree when no override is set.
        return "###,##0.00"
      }
      var lazyValue = cachedTwoDecimalsPattern
      if (lazyValue == null) {
        // Each \$ is an escaped literal dollar, not a template, so the key is one fixed string.
        // Changing any character makes it a different key.
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-\$init\$\$val-decimalFormat\$fun-formatCurrencyWithTwoDecimalsAndCode\$class-CurrencyUtils", "###,##0.00")
        cachedTwoDecimalsPattern = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedTwoDecimalsSeparator: LazyValue<String>? = null

  val TWO_DECIMALS_SEPARATOR: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return " "
      }
      var lazyValue = cachedTwoDecimalsSeparator
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$1\$str\$fun-formatCurrencyWithTwoDecimalsAndCode\$class-CurrencyUtils", " ")
        cachedTwoDecimalsSeparator = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedDecimalPattern: LazyValue<String>? = null

  val DECIMAL_PATTERN: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Up to ten optional fraction digits with no trailing zeros: 1234.5 renders as "1,234.5"
        // and 2 as "2".
        return "###,###.##########"
      }
      var lazyValue = cachedDecimalPattern
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-\$init\$\$val-decimalFormat\$fun-formatCurrencyWithCode\$class-CurrencyUtils", "###,###.##########")
        cachedDecimalPattern = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedCodeSeparator: LazyValue<String>? = null

  val CODE_SEPARATOR: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return " "
      }
      var lazyValue = cachedCodeSeparator
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$1\$str\$fun-formatCurrencyWithCode\$class-CurrencyUtils", " ")
        cachedCodeSeparator = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedFractionDigits: LazyValue<Int>? = null

  val MAX_FRACTION_DIGITS: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 0
      }
      var lazyValue = cachedFractionDigits
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("Int\$class-CurrencyUtils", 0)
        cachedFractionDigits = lazyValue
      }
      return lazyValue.getValue()
    }
}
