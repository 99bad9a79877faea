package ui.listitem

/**
 * Default values of the list-item cards (BnextProductCard): the style arguments of its attribute
 * lookup, the texts an omitted argument takes, how its layouts are attached and how START/END
 * gravities are read.
 */
object ListItemDefaults {

    /** No default style: the card's look comes from its XML attributes and code. */
    fun defaultStyle(): Int = 0

    /** defStyleAttr of obtainStyledAttributes: none. */
    fun defStyleAttr(): Int = 0

    /** defStyleRes of obtainStyledAttributes: none. */
    fun defStyleRes(): Int = 0

    fun defaultDetailText(): String = ""

    fun defaultBadgeText(): String = ""

    fun defaultButtonCaption(): String = ""

    /** The card layout is added to the card when it is inflated. */
    fun attachToRoot(): Boolean = true

    /** The compact (image and text) layout is added to the card when it is inflated. */
    fun attachCompactToRoot(): Boolean = true

    /** Gravity.START counts as start. */
    fun isStartGravity(): Boolean = true

    /** Gravity.END counts as end. */
    fun isEndGravity(): Boolean = true
}
