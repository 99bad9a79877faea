package app.date

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literal values of the device helpers; while live literals are enabled each one is looked up once by key and cached.
@OptIn(InternalComposeApi::class)
object DeviceUtils {
  private var cachedVibratePattern: State<Int>? = null

  val DEFAULT_VIBRATE_MILLIS: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        // -1 is also the liveLiteral default below, so callers see -1 unless an override replaces it.
        return -1
      }
      var lazyValue = cachedVibratePattern
      if (lazyValue == null) {
        lazyValue = liveLiteral("Int\$arg-1\$call-vibrate\$else\$when\$else\$if\$try\$fun-patternVibrate\$class-DeviceUtils", -1)
        cachedVibratePattern = lazyValue
      }
      return lazyValue.value
    }

  private var cachedWaveformPattern: State<Int>? = null

  val DEFAULT_WAVEFORM_MILLIS: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return -1
      }
      var lazyValue = cachedWaveformPattern
      if (lazyValue == null) {
        lazyValue = liveLiteral("Int\$arg-1\$call-createWaveform\$arg-0\$call-vibrate\$else\$when\$branch\$if\$try\$fun-patternVibrate\$class-DeviceUtils", -1)
        cachedWaveformPattern = lazyValue
      }
      return lazyValue.value
    }

  private var cachedDefaultDuration: State<Int>? = null

  val defaultDuration: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        // This literal and the default passed to liveLiteral below are both 8 and must stay equal.
        return 8
      }
      var lazyValue = cachedDefaultDuration
      if (lazyValue == null) {
        lazyValue = liveLiteral("Int\$class-DeviceUtils", 8)
        cachedDefaultDuration = lazyValue
      }
      return lazyValue.value
    }

  /**
   * This field and the two below are plain fields, not live literals, so live-literal edits never change
   * them.
   */
  private var statusBarHeightResName = "status_bar_height"

  private var dimenResType = "dimen"

  private var androidPackageName = "android"
}
