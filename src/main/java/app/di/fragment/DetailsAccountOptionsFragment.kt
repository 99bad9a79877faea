package app.di.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.AccountDetailsData

/**
 * Account options sheet of the dashboard's details tab: shows the account's holder, IBAN and bank
 * (as the dashboard last loaded them into [AccountDetailsData]) and shares them as text.
 */
class DetailsAccountOptionsFragment : ComponentManagerFragment() {

    override fun getTitle(): String = getString(R.string.fragment_details_account_options_title)

    override fun getMenuRes(): Int? = null

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View =
        TextView(inflater.context).apply {
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            text = accountDetailsText()
        }

    override fun getPrimaryButtonText(): String? =
        getString(R.string.fragment_details_account_options_share_button)

    override fun getPrimaryButtonListener(): View.OnClickListener? = View.OnClickListener {
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, accountDetailsText())
        }
        startActivity(Intent.createChooser(share, getTitle()))
        dismiss()
    }

    // One line per known field; a field not loaded yet is left out.
    private fun accountDetailsText(): String = listOfNotNull(
        AccountDetailsData.holderName?.let { getString(R.string.fragment_details_account_options_holder, it) },
        AccountDetailsData.accountNumber?.let { getString(R.string.fragment_details_account_options_number, it) },
        AccountDetailsData.destinationBank?.let { getString(R.string.fragment_details_account_options_bank, it) }
    ).joinToString("\n")
}
