/*
 * Binds a table header row. The header string goes into the second text view of a two-text row,
 * and the first text view acts as an optional action button. The button shows only when its text
 * is not blank and it has a listener; otherwise that view is hidden. Equality and hashing cover
 * both the header and the button.
 */
package app.ui.tableheader

import android.view.View

import app.binding.TwoTextRowBinding
import utils.hide
import utils.show

import nl.BaseTableItem

class LanteVikHeader(private val header: String = "",
                       private val button: LanteVikHeaderButton? = null) : BaseTableItem() {


    fun bind(view: View) {

        // Get views
        val binding = TwoTextRowBinding.bind(view)
        val getGenericDescription = binding.secondText
        val buttonView = binding.firstText


        // Display title text
        getGenericDescription.text = header


        // Button
        button.takeIf { it?.isValid() == true }?.run {

            // Display button
            buttonView.show()
            buttonView.text = text

            // Set action
            buttonView.setOnClickListener { button?.clickListener?.onClick(this@LanteVikHeader) }

        } ?: run {

            // Hide views
            buttonView.hide()

        }

    }

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is LanteVikHeader -> false
        header != other.header -> false
        button != other.button -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = header.hashCode()
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LanteVikHeader(" +
                "header=" + header + ", " +
                "button=" + button +
                ")"
    }
}
