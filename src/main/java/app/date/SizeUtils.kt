package app.date

import state.LazyValue
import config.RemoteConfig

// Literal values of the size helpers; while overrides are enabled each one is looked up once by key and cached.
object SizeUtils {
  private var cachedDefaultSize: LazyValue<Int>? = null

  val DEFAULT_GRID_SPAN_SIZE: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return 0
      }
      var lazyValue = cachedDefaultSize
      if (lazyValue == null) {
        // Follows the Int\$class-<name> key shape. The object name in it keeps this entry apart
        // from the other objects' ones.
        lazyValue = RemoteConfig.stateFor("Int\$class-SizeUtils", 0)
        cachedDefaultSize = lazyValue
      }
      return lazyValue.getValue()
    }
}
