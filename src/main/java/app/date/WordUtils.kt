package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the word helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object WordUtils {
  /**
   * blankText, blankSuffix and decimalFormatPattern are plain fields that live-literal edits never change.
   */
  private var blankText: String = ""

  private var cachedSplitSeparator: State<String>? = null

  val SPLIT_WORD_SEPARATOR: String
    get() {
      if (!isLiveLiteralsEnabled) {
        // Read at call time, after the object's initializers have run, so the later declaration of
        // wordSeparator is not a problem. The first enabled read passes its current value as the
        // default and caches it. Later assignments reach only this disabled branch.
        return wordSeparator
      }
      var lazyValue = cachedSplitSeparator
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$0\$vararg\$arg-0\$call-split\$\$\$this\$call-joinToString\$fun-capitalizeWords", wordSeparator)
        cachedSplitSeparator = lazyValue
      }
      return lazyValue.value
    }

  private var blankSuffix: String = ""

  private var decimalFormatPattern: String = "###,##0.##"

  private var wordSeparator: String = " "

  private var cachedJoinSeparator: State<String>? = null

  val JOIN_WORD_SEPARATOR: String
    get() {
      if (!isLiveLiteralsEnabled) {
        // Must stay equal to the liveLiteral default below.
        return " "
      }
      var lazyValue = cachedJoinSeparator
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$arg-0\$call-joinToString\$fun-capitalizeWords", " ")
        cachedJoinSeparator = lazyValue
      }
      return lazyValue.value
    }
}
