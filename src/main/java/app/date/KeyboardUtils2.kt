package app.date

import state.LazyValue
import config.RemoteConfig

// Literal values of the keyboard helpers; while overrides are enabled each one is looked up once by key and cached.
object KeyboardUtils2 {
  private var cachedKeyboardHeight: LazyValue<Int>? = null

  val DEFAULT_KEYBOARD_HEIGHT: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 0
      }
      var lazyValue = cachedKeyboardHeight
      if (lazyValue == null) {
        // The key is built from KeyboardUtils, not KeyboardUtils2. It is matched exactly as
        // written and does not follow renames of this object.
        lazyValue = RemoteConfig.stateFor("Int\$class-KeyboardUtils", 0)
        cachedKeyboardHeight = lazyValue
      }
      return lazyValue.getValue()
    }
}
