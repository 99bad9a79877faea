package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the image helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object ImageUtils2 {
  private var cachedMaxDimension: State<Int>? = null

  val MAX_DIMENSION: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return 0
      }
      var lazyValue = cachedMaxDimension
      if (lazyValue == null) {
        // The key names ImageUtils, not this object's name. It is matched as written, so renaming
        // the object does not move it.
        lazyValue = liveLiteral("Int\$class-ImageUtils", 0)
        cachedMaxDimension = lazyValue
      }
      return lazyValue.value
    }
}
