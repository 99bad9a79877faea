package app.date

import state.LazyValue
import config.RemoteConfig

// Literal values of the image helpers; while overrides are enabled each one is looked up once by key and cached.
object ImageUtils2 {
  private var cachedMaxDimension: LazyValue<Int>? = null

  val MAX_DIMENSION: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 0
      }
      var lazyValue = cachedMaxDimension
      if (lazyValue == null) {
        // The key names ImageUtils, not this object's name. It is matched as written, so renaming
        // the object does not move it.
        lazyValue = RemoteConfig.stateFor("Int\$class-ImageUtils", 0)
        cachedMaxDimension = lazyValue
      }
      return lazyValue.getValue()
    }
}
