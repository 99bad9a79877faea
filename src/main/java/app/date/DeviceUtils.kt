package app.date

import state.LazyValue
import config.RemoteConfig

// Literal values of the device helpers; while overrides are enabled each one is looked up once by key and cached.
object DeviceUtils {
  private var cachedVibratePattern: LazyValue<Int>? = null

  val DEFAULT_VIBRATE_MILLIS: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        // -1 is also the stateFor default below, so callers see -1 unless an override replaces it.
        return -1
      }
      var lazyValue = cachedVibratePattern
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("Int\$arg-1\$call-vibrate\$else\$when\$else\$if\$try\$fun-patternVibrate\$class-DeviceUtils", -1)
        cachedVibratePattern = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedWaveformPattern: LazyValue<Int>? = null

  val DEFAULT_WAVEFORM_MILLIS: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        return -1
      }
      var lazyValue = cachedWaveformPattern
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("Int\$arg-1\$call-createWaveform\$arg-0\$call-vibrate\$else\$when\$branch\$if\$try\$fun-patternVibrate\$class-DeviceUtils", -1)
        cachedWaveformPattern = lazyValue
      }
      return lazyValue.getValue()
    }

  private var cachedDefaultDuration: LazyValue<Int>? = null

  val defaultDuration: Int
    get() {
      if (!RemoteConfig.isEnabled()) {
        // This literal and the default passed to stateFor below are both 8 and must stay equal.
        return 8
      }
      var lazyValue = cachedDefaultDuration
      if (lazyValue == null) {
        lazyValue = RemoteConfig.stateFor("Int\$class-DeviceUtils", 8)
        cachedDefaultDuration = lazyValue
      }
      return lazyValue.getValue()
    }

  /**
   * This field and the two below are plain fields outside RemoteConfig, so overrides never change
   * them.
   */
  private var statusBarHeightResName = "status_bar_height"

  private var dimenResType = "dimen"

  private var androidPackageName = "android"
}
