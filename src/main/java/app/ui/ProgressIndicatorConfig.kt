/*
 * Holds the progress indicator's constants behind getters, each with a private default field and a
 * nullable State cache. A getter returns its field while live literals are off. When they are on,
 * its first call seeds a State from the field under a unique key, and every later call reads that
 * cached State. The getters are independent, so any call order gives the same results.
 */
package app.ui

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Literals of BnextProgressIndicator; each getter returns the plain value unless live literals are enabled,
// in which case the value is read from a lazily created live-literal state.
@OptIn(InternalComposeApi::class)
object ProgressIndicatorConfig {
    /**
     * This defaults to 8. It is an Int, so changing it live must keep it a whole number.
     */
    private var defaultBulletCount = 8

    /**
     * The Float weight is 1f. The two params values default to 0.
     */
    private var bulletWeight = 1f

    private var bulletParams = 0

    private var secondaryParams = 0

    /**
     * The repeat tag defaults to 1 and the repeat threshold to 0. They have separate keys, so a
     * live edit to one leaves the other unchanged.
     */
    private var repeatTag = 1

    private var repeatThreshold = 0

    /**
     * The last index defaults to 1. The current bullet defaults to -1, a negative value that never
     * equals a zero-based position.
     */
    private var lastIndex = 1

    private var currentBullet = -1

    /**
     * Each cache stays null until its getter first runs with live literals on. None is reset
     * afterwards.
     */
    private var defaultBulletCountCache: State<Int>? = null
    private var bulletWeightCache: State<Float>? = null
    private var bulletParamsCache: State<Int>? = null
    private var secondaryParamsCache: State<Int>? = null
    private var repeatTagCache: State<Int>? = null
    private var repeatThresholdCache: State<Int>? = null
    private var lastIndexCache: State<Int>? = null
    private var currentBulletCache: State<Int>? = null

    /**
     * For example, with the flag off this returns 8. With it on, the first call creates a State
     * holding 8 and caches it, and later calls return that State's current value.
     */
    fun getDefaultBulletCount(): Int {
        if (!isLiveLiteralsEnabled) {
            return defaultBulletCount
        }
        var state = defaultBulletCountCache
        if (state == null) {
            state = liveLiteral("Int\$class-BnextProgressIndicator", defaultBulletCount)
            defaultBulletCountCache = state
        }
        return state.value
    }

    fun getBulletWeight(): Float {
        if (!isLiveLiteralsEnabled) {
            return bulletWeight
        }
        var state = bulletWeightCache
        if (state == null) {
            state = liveLiteral("Float\$set-weight\$fun-setBulletsText\$class-BnextProgressIndicator", bulletWeight)
            bulletWeightCache = state
        }
        return state.value
    }

    fun getBulletParams(): Int {
        if (!isLiveLiteralsEnabled) {
            return bulletParams
        }
        var state = bulletParamsCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$init\$\$branch\$if\$val-params\$fun-setBulletsText\$class-BnextProgressIndicator", bulletParams)
            bulletParamsCache = state
        }
        return state.value
    }

    fun getSecondaryParams(): Int {
        if (!isLiveLiteralsEnabled) {
            return secondaryParams
        }
        var state = secondaryParamsCache
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-\$init\$\$else\$if\$val-params\$fun-setBulletsText\$class-BnextProgressIndicator", secondaryParams)
            secondaryParamsCache = state
        }
        return state.value
    }

    /**
     * Reading the cache into a local lets Kotlin smart-cast it after the null check.
     */
    fun getRepeatTag(): Int {
        if (!isLiveLiteralsEnabled) {
            return repeatTag
        }
        var state = repeatTagCache
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-0\$call-plus\$arg-0\$call-setTag\$fun-\$anonymous\$\$arg-1\$call-repeat\$fun-setBulletsText\$class-BnextProgressIndicator",
                repeatTag
            )
            repeatTagCache = state
        }
        return state.value
    }

    fun getRepeatThreshold(): Int {
        if (!isLiveLiteralsEnabled) {
            return repeatThreshold
        }
        var state = repeatThresholdCache
        if (state == null) {
            state = liveLiteral(
                "Int\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-1\$call-repeat\$fun-setBulletsText\$class-BnextProgressIndicator",
                repeatThreshold
            )
            repeatThresholdCache = state
        }
        return state.value
    }

    /**
     * This returns 1 unless it is edited live. Its key differs from getRepeatTag's even though
     * both defaults are 1.
     */
    fun getLastIndex(): Int {
        if (!isLiveLiteralsEnabled) {
            return lastIndex
        }
        var state = lastIndexCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-minus\$val-lastIndex\$fun-setBulletsText\$class-BnextProgressIndicator", lastIndex)
            lastIndexCache = state
        }
        return state.value
    }

    /**
     * This returns -1 by default. A composition reading it is recomposed if the live value
     * changes.
     */
    fun getCurrentBullet(): Int {
        if (!isLiveLiteralsEnabled) {
            return currentBullet
        }
        var state = currentBulletCache
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-setCurrentBullet\$fun-setBulletsText\$class-BnextProgressIndicator", currentBullet)
            currentBulletCache = state
        }
        return state.value
    }
}
