package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the keyboard helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object KeyboardUtils2 {
  private var cachedKeyboardHeight: State<Int>? = null

  val DEFAULT_KEYBOARD_HEIGHT: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedKeyboardHeight
      if (lazyValue == null) {
        // The key is built from KeyboardUtils, not KeyboardUtils2. It is matched exactly as
        // written and does not follow renames of this object.
        lazyValue = liveLiteral("Int\$class-KeyboardUtils", 0)
        cachedKeyboardHeight = lazyValue
      }
      return lazyValue.value
    }
}
