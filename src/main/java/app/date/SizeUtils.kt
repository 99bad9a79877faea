package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the size helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object SizeUtils {
  private var cachedDefaultSize: State<Int>? = null

  val DEFAULT_GRID_SPAN_SIZE: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedDefaultSize
      if (lazyValue == null) {
        // Follows the Int\$class-<name> key shape. The object name in it keeps this entry apart
        // from the other objects' ones.
        lazyValue = liveLiteral("Int\$class-SizeUtils", 0)
        cachedDefaultSize = lazyValue
      }
      return lazyValue.value
    }
}
