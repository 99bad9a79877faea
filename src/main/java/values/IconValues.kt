package values

/** Values of BnextActionIcon: a clickable 40 dp icon without a default image. */
object IconValues {
    fun defaultSize() = 40
    fun iconSizeDp() = 40
    fun attachToRoot() = true
    fun clickable() = true
    fun focusable() = true
    fun defStyleAttr() = 0
    fun defStyleRes() = 0
    fun defaultIconRes() = 0
    fun emptyResourceId() = 0
}
