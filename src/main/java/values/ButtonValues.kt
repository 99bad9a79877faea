package values

/** Values of BnextButton: the buttonVariant/buttonSize attribute numbers and the drawing defaults. */
object ButtonValues {
    fun primaryVariant() = 0
    fun secondaryVariant() = 1
    fun tertiaryVariant() = 2
    fun largeSize() = 0
    fun smallSize() = 1

    fun defaultStyle() = 0
    fun defStyleAttr() = 0
    fun defStyleRes() = 0
    fun defaultEnabled() = true
    fun defaultImageRes() = 0
    fun emptyResourceId() = 0

    /** No fixed height set. */
    fun unsetHeight() = 0
    fun insetTop() = 0
    fun insetBottom() = 0
    fun cornerRadiusDp() = 24
    fun primaryStrokeWidth() = 0
    fun secondaryStrokeWidth() = 1
    fun tertiaryStrokeWidth() = 0
}
