package values

/** Values of BnextButtonDocked: attribute defaults, the scroll view lookup and the elevation it casts. */
object DockedValues {
    fun defStyleAttr() = 0
    fun defStyleRes() = 0
    fun defaultAttr() = 0
    fun defaultPrimaryEnabled() = true
    fun defaultSecondaryTopEnabled() = true
    fun defaultSecondaryBottomEnabled() = true
    fun defaultTertiaryEnabled() = true

    /** No scroll view given. */
    fun defaultScrollViewId() = 0
    fun emptyScrollViewId() = 0

    /** Elevation while content scrolls under the buttons, and when it doesn't. */
    fun overflowElevationDp() = 8
    fun flatElevation() = 0f

    /** The scroll view's single content child. */
    fun contentChildIndex() = 0
    fun scrollChildIndex() = 0
    fun overflowChildIndex() = 0

    fun unsetPadding() = 0

    /** Bottom padding given to the content so its end is not hidden under the buttons. */
    fun contentBottomPaddingDp() = 120
}
