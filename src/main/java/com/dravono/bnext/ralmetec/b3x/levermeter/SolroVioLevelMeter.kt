package com.dravono.bnext.ralmetec.b3x.levermeter

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.progressindicator.LinearProgressIndicator

/**
 * Level meter of the B3X screen: a horizontal bar filled up to the user's current level.
 */
class SolroVioLevelMeter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearProgressIndicator(context, attrs) {

    /** Fills the meter to [level] of [maxLevel] levels. */
    fun setLevel(level: Int, maxLevel: Int) {
        max = maxLevel
        setProgressCompat(level.coerceIn(0, maxLevel), true)
    }
}
