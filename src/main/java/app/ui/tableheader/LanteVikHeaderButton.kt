/*
 * Describes a header button by its label and click listener, with value equality over both, so
 * headers holding equal buttons compare equal.
 */
package app.ui.tableheader

import app.listener.ClickListener

class LanteVikHeaderButton(val text: String = "",
                             val clickListener: ClickListener<LanteVikHeader>? = null) {

    /**
     * A blank label, such as the default empty one, or a missing listener makes the button
     * invalid, and the header then hides it.
     */
    fun isValid() = text.isNotBlank() && clickListener != null

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is LanteVikHeaderButton -> false
        text != other.text -> false
        clickListener != other.clickListener -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LanteVikHeaderButton(" +
                "text=" + text + ", " +
                "clickListener=" + clickListener +
                ")"
    }
}
