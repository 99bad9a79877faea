package payments

import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.views.activities.contexts.topup.TopupTransferActivity
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import com.dravono.bnext.viacash.ViaCashNavHostActivity
import injectors.HiltBaseOverlay

/**
 * Top-up options sheet opened from the dashboard: top up by card or bank transfer, or in cash at a
 * store. Each option dismisses the sheet after starting its screen.
 */
class Candidate : HiltBaseOverlay() {

    override fun getTitle(): String = getString(R.string.fragment_dashboard_payments_topup_title)

    override fun getMenuRes(): Int? = null

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val options = LinearLayout(requireContext())
        options.orientation = LinearLayout.VERTICAL
        options.addView(option(
            getString(R.string.fragment_dashboard_payments_topup_transfer_label),
            getString(R.string.fragment_dashboard_payments_topup_transfer_detail),
            R.drawable.ic_card, ::onTopupClick))
        options.addView(option(
            getString(R.string.fragment_dashboard_payments_transfers_via_cash_payment_label),
            getString(R.string.fragment_dashboard_payments_topup_via_cash_detail),
            R.drawable.ic_dashboard_bnext_cash, ::onViaCashClick))
        return options
    }

    private fun option(label: String, detail: String, icon: Int, onClick: (View) -> Unit): BnextListItem {
        val item = BnextListItem(requireContext())
        item.setItem(
            BnextListItem.LeftType.ListItemIcon(icon),
            BnextListItem.IconType.IconNone,
            BnextListItem.TextType.ListItemText(label, detail),
            BnextListItem.RightType.RightClick(onClick))
        return item
    }

    private fun onTopupClick(view: View) {
        val intent = Intent(activity, TopupTransferActivity::class.java)
        // The cast picks the Parcelable overload of putExtra, as the top-up screen reads it.
        intent.putExtra("TOPUP_TRANSFER_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TOPUP as Parcelable)
        startActivity(intent)
        dismiss()
    }

    private fun onViaCashClick(view: View) {
        startActivity(Intent(activity, ViaCashNavHostActivity::class.java))
        dismiss()
    }
}
