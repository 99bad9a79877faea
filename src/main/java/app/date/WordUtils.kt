package app.date

import state.LazyValue
import config.RemoteConfig

// Literal values of the word helpers; while overrides are enabled each one is looked up once by key and cached.
object WordUtils {
  /**
   * blankText, blankSuffix and decimalFormatPattern are plain fields that overrides never change.
   */
  private var blankText: String = ""

  private var cachedSplitSeparator: LazyValue<String>? = null

  val SPLIT_WORD_SEPARATOR: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Read at call time, after the object's initializers have run, so the later declaration of
        // wordSeparator is not a problem. The first enabled read passes its current value as the
        // default and caches it. Later assignments reach only this disabled branch.
        return wordSeparator
      }
      var lazyValue = cachedSplitSeparator
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$0\$vararg\$arg-0\$call-split\$\$\$this\$call-joinToString\$fun-capitalizeWords", wordSeparator)
        cachedSplitSeparator = lazyValue
      }
      return lazyValue.getValue()
    }

  private var blankSuffix: String = ""

  private var decimalFormatPattern: String = "###,##0.##"

  private var wordSeparator: String = " "

  private var cachedJoinSeparator: LazyValue<String>? = null

  val JOIN_WORD_SEPARATOR: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        // Must stay equal to the stateFor default below.
        return " "
      }
      var lazyValue = cachedJoinSeparator
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$arg-0\$call-joinToString\$fun-capitalizeWords", " ")
        cachedJoinSeparator = lazyValue
      }
      return lazyValue.getValue()
    }
}
