package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the name helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object NameUtils {
  /**
   * This cache serves only nameInitials, even though its name differs from the getter's.
   */
  private var cachedAvatarFallbackText: State<String>? = null

  val nameInitials: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedAvatarFallbackText
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$catch\$fun-getAvatarFallbackText\$class-NameUtils", "")
        cachedAvatarFallbackText = lazyValue
      }
      return lazyValue.value
    }

  private var cachedFallbackText: State<String>? = null

  val fallbackText: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return ""
      }
      var lazyValue = cachedFallbackText
      if (lazyValue == null) {
        lazyValue = liveLiteral("String\$val-fallbackText\$try\$fun-getAvatarFallbackText\$class-NameUtils", "")
        cachedFallbackText = lazyValue
      }
      return lazyValue.value
    }

  private var cachedNameSeparator: State<String>? = null

  val NAME_SEPARATOR: String
    get() {
      if (!isLiveLiteralsEnabled) {
        return " "
      }
      var lazyValue = cachedNameSeparator
      if (lazyValue == null) {
        // The run of \$ in this key stays as written. Each one is a literal dollar, and dropping
        // one yields a different key.
        lazyValue = liveLiteral("String\$1\$str\$\$\$this\$call-capitalizeWords\$fun-formatNameAndSurname\$class-NameUtils", " ")
        cachedNameSeparator = lazyValue
      }
      return lazyValue.value
    }

  private var cachedMinNameLength: State<Int>? = null

  val MIN_NAME_LENGTH: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedMinNameLength
      if (lazyValue == null) {
        // Several objects use the Int\$class-<name> key shape, and the name part is the only thing
        // that keeps their live literals apart.
        lazyValue = liveLiteral("Int\$class-NameUtils", 0)
        cachedMinNameLength = lazyValue
      }
      return lazyValue.value
    }
}
