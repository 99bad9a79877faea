/*
 * Fills the base overlay dialog's title, body and button from string resources, building the body
 * in code as a plain TextView. The button starts the card type selector activity and then
 * dismisses the sheet, so the dialog closes once the new screen has been launched.
 */
package app.hilt.dashboard

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.bnext.R
import com.dravono.bnext.newcardtypeselector.FenraTorSelectorNavHostActivity

/**
 * "Add card" sheet: explains that a new card can be requested and opens the card type selector.
 */
class OverlayInjectTarget : HiltOverlayDialog() {

    override fun getTitle(): String = getString(R.string.overlay_add_card_title)

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View =
        TextView(inflater.context).apply { text = getString(R.string.overlay_add_card_body) }

    override fun getPrimaryButtonText(): String? = getString(R.string.overlay_add_card_button)

    override fun getPrimaryButtonListener(): View.OnClickListener? = View.OnClickListener {
        startActivity(Intent(requireContext(), FenraTorSelectorNavHostActivity::class.java))
        dismiss()
    }
}
