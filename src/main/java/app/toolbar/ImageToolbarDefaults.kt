package app.toolbar

/**
 * Values of the image toolbar's collapse effects: the title fades from fully visible to hidden
 * over the scroll range, and the divider and the expanded icon tint belong to the fully expanded
 * offset (0).
 */
object ImageToolbarDefaults {

    /** Scroll ranges up to this many pixels leave the title alpha alone. */
    fun scrollRangeThreshold(): Int = 0

    fun alphaStart(): Float = 1f

    fun alphaRange(): Float = 1f

    fun alphaMin(): Float = 0f

    fun expandedState(): Int = 0

    fun dividerHiddenValue(): Int = 0
}
