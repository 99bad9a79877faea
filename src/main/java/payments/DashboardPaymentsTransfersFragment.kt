/*
 * Shows a list of four transfer options and sends each tap to its own flow. setTransferItems
 * builds one row per option, each tied to a click handler. Three of the handlers start their
 * activity right away and then call dismiss(). The international option instead asks the view
 * model for a URL, and the collector started in onViewCreated opens the web view and dismisses
 * once a URL arrives. Loading is handled by a BaseViewHelper that is registered in onCreate,
 * before any view exists.
 */
package payments

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.overlays.HiltOverlay
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TopupTransferScreenType
import com.dravono.bnext.architecture.views.activities.contexts.webview.InternationalTransferWebViewActivity
import com.dravono.bnext.architecture.views.fragments.base.BaseViewHelper
import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.payments.DashboardPaymentsTransfersFragmentViewModel
import com.dravono.bnext.contactselection.ContactSelectionActivity
import com.dravono.bnext.zalnelor.ZalneLorNavHostActivity
import com.dravono.bnext.databinding.FragmentDashboardPaymentsTransfersBinding
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.externaltransfer.ExternalTransferNavHostActivity
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import nl.BaseTableItem
import listitem.BnextListItemModel

class DashboardPaymentsTransfersFragment : HiltOverlay() {
    override fun getTitle(): String = getString(R.string.fragment_dashboard_payments_transfers_title)

    override fun getMenuRes(): Int? = null
    /**
     * Assigned in getInflatedView; it must be set before setTransferItems reads binding.table.
     */
    private var binding: FragmentDashboardPaymentsTransfersBinding by viewBinding()

    /**
     * Scoped to this fragment by viewModels(), so the view model and its URL flow survive view
     * recreation but not the fragment itself.
     */
    val viewModel: DashboardPaymentsTransfersFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?)  {
        super.onCreate(savedInstanceState)
        // Built with the view model and the showLoading and hideLoading callbacks, then added as a
        // lifecycle observer so it gets this fragment's lifecycle events from creation on.
        val helper = BaseViewHelper(viewModel, ::showLoading, ::hideLoading)
        lifecycle.addObserver(helper)
    }

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // The binding must be assigned here because onViewCreated later reads binding.table.
        // attachToParent is false, so the root is returned to the caller instead of being added to
        // parent.
        binding = FragmentDashboardPaymentsTransfersBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setCollectors()
    }

    private fun setView() {
        setTransferItems()
    }

    private fun setTransferItems() {
        // Rows appear in the order they are added: send money, external transfer, ZalneLor, then
        // international transfer.
        val items: MutableList<BaseTableItem> = mutableListOf()

        items.add(BnextListItemModel(
            rightType = BnextListItem.RightType.RightClick(::onSendMoneyClick),
            textType = BnextListItem.TextType.ListItemText(
                labelText = getString(R.string.fragment_dashboard_payments_transfers_send_money_label),
                detailText = getString(R.string.fragment_dashboard_payments_transfers_send_money_detail)
            ),
            leftType = BnextListItem.LeftType.ListItemIcon(imageResourceId = R.drawable.ic_send_money),
            listItemType = BnextListItem.ListItemType.Hidden))

        items.add(BnextListItemModel(
            rightType = BnextListItem.RightType.RightClick(::onExternalTransferClick),
            textType = BnextListItem.TextType.ListItemText(
                labelText = getString(R.string.fragment_dashboard_payments_transfers_external_transfer_label),
                detailText = getString(R.string.fragment_dashboard_payments_transfers_external_transfer_detail)
            ),
            leftType = BnextListItem.LeftType.ListItemIcon(imageResourceId = R.drawable.ic_wire_transfer),
            listItemType = BnextListItem.ListItemType.Hidden))

        items.add(BnextListItemModel(
            rightType = BnextListItem.RightType.RightClick(::onZalneLorClick),
            textType = BnextListItem.TextType.ListItemText(
                labelText = getString(R.string.fragment_dashboard_payments_transfers_crypto_transfer_label),
                detailText = getString(R.string.fragment_dashboard_payments_transfers_crypto_transfer_detail)
            ),
            leftType = BnextListItem.LeftType.ListItemIcon(imageResourceId = R.drawable.ic_international_transfer),
            listItemType = BnextListItem.ListItemType.Hidden))

        items.add(BnextListItemModel(
            rightType = BnextListItem.RightType.RightClick(::onInternationalTransferClick),
            textType = BnextListItem.TextType.ListItemText(
                labelText = getString(R.string.fragment_dashboard_payments_transfers_international_transfer_label),
                detailText = getString(R.string.fragment_dashboard_payments_transfers_international_transfer_detail),
            ),
            leftType = BnextListItem.LeftType.ListItemIcon(imageResourceId = R.drawable.ic_international_money_sending),
            listItemType = BnextListItem.ListItemType.Hidden))

        binding.table.setItems(items)
    }

    /**
     * Starts the activity first and then calls dismiss(), with the fragment's activity as the
     * Intent context.
     */
    private fun onSendMoneyClick(view: View) {
        openContactSelection()
        dismiss()
    }

    private fun openContactSelection() {
        val intent = Intent(activity, ContactSelectionActivity::class.java)
        // The explicit Parcelable cast picks the putExtra(String, Parcelable) overload. The key
        // string must match the one ContactSelectionActivity reads from its extras.
        intent.putExtra("CONTACT_SELECTION_SCREEN_BUNDLE_SCREEN_TYPE_TAG", TopupTransferScreenType.TRANSFER_SEND as Parcelable)

        startActivity(intent)
    }

    private fun onExternalTransferClick(view: View) {
        openExternalTransfer()
        dismiss()
    }

    private fun openExternalTransfer() {
        startActivity(Intent(activity, ExternalTransferNavHostActivity::class.java))
    }

    private fun onZalneLorClick(view: View) {
        openZalneLor()
        dismiss()
    }

    private fun openZalneLor() {
        startActivity(Intent(activity, ZalneLorNavHostActivity::class.java))
    }

    private fun onInternationalTransferClick(view: View) {
        // Unlike the other handlers, this one does not call dismiss(). The screen stays until the
        // collector gets a non-blank URL and launchWebView dismisses it, so a load that never
        // emits one leaves it open.
        viewModel.loadInternationalTransferUrl()
    }

    private fun setCollectors() {
        // Opens the web view whenever the view model emits a non-blank URL
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.internationalTransferUrl.collect { url ->
                if (url.isNotBlank()) {
                    launchWebView(url)
                }
            }
        }
    }

    private fun launchWebView(url: String) {
        val intent = Intent(context, InternationalTransferWebViewActivity::class.java).apply {
            // The toolbar flag is false and the URL is passed under the extra keys the web view
            // activity reads. Both keys must match that activity exactly.
            putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_DISPLAY_TOOLBAR_TAG", false)
            putExtra("BNEXT_WEBVIEW_SCREEN_BUNDLE_URL_TAG", url)
        }
        startActivity(intent)
        // dismiss() runs only after startActivity, which matches the order used by the other
        // handlers.
        dismiss()
    }
}
