package app.date

import state.LazyValue
import config.RemoteConfig

// Literal values of the name helpers; while overrides are enabled each one is looked up once by key and cached.
object NameUtils {
  /**
   * This cache serves only nameInitials, even though its name differs from the getter's.
   */
  private var cachedAvatarFallbackText: LazyValue<String>? = null

  val nameInitials: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedAvatarFallbackText
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$catch\$fun-getAvatarFallbackText\$class-NameUtils", "")
        cachedAvatarFallbackText = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedFallbackText: LazyValue<String>? = null

  val fallbackText: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return ""
      }
      var lazyValue = cachedFallbackText
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("String\$val-fallbackText\$try\$fun-getAvatarFallbackText\$class-NameUtils", "")
        cachedFallbackText = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedNameSeparator: LazyValue<String>? = null

  val NAME_SEPARATOR: String
    get() {
      if (!RemoteConfig.isEnabled()) {
        return " "
      }
      var lazyValue = cachedNameSeparator
      if (lazyValue == null) {
        // The run of \$ in this key stays as written. Each one is a literal dollar, and dropping
        // one yields a different key.
        lazyValue = RemoteConfig.stateFor("String\$1\$str\$\$\$this\$call-capitalizeWords\$fun-formatNameAndSurname\$class-NameUtils", " ")
        cachedNameSeparator = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedMinNameLength: LazyValue<Int>? = null

  val MIN_NAME_LENGTH: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 0
      }
      var lazyValue = cachedMinNameLength
      if (lazyValue == null) {
        // Several objects use the Int\$class-<name> key shape, and the name part is the only thing
        // that keeps their overrides apart.
        lazyValue = RemoteConfig.stateFor("Int\$class-NameUtils", 0)
        cachedMinNameLength = lazyValue
      }
      return lazyValue.getValue()
    }
}
