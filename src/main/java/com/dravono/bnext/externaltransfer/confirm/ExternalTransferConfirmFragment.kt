/*
 * Shows the confirmation screen for an outgoing transfer, building a summary table from values
 * read from an activity-scoped shared view model. Creating the view inflates the binding, then the
 * toolbar, table and docked button are set up, and only after that are the result collectors
 * started. Tapping the button asks the presenter to confirm the transfer, and the outcome comes
 * back through two flows rather than a return value. A non-null error string opens an overlay
 * dialog. A true success flag posts a message on the EventBus and restarts DashboardActivity on
 * its transactions destination with the task cleared.
 */
package com.dravono.bnext.externaltransfer.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.views.activities.base.BaseViewModelActivity
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.DashboardActivity
import com.dravono.bnext.externaltransfer.ExternalTransferSharedViewModel
import com.dravono.bnext.extensions.viewBinding
import com.dravono.bnext.ui_toolkit.content.BnextListItem
import app.externaltransfer.hilt.ExternalTransferOverlay
import app.externaltransfer.hilt.HiltExternalTransferConfirmFragment
import org.greenrobot.eventbus.EventBus
import app.databinding.ExternalTransferConfirmBinding
import events.MessageEvent
import app.navigation.CurrencyFormatter
import kotlinx.coroutines.flow.FlowCollector
import nl.BaseTableItem
import app.ui.tableheader.LanteVikHeader
import listitem.BnextListItemModel
import headers.HeaderItem

class ExternalTransferConfirmFragment :
    HiltExternalTransferConfirmFragment<ExternalTransferConfirmFragmentViewModel>() {

    /**
     * Scoped to this fragment; it is what the base class receives through presenter, and every
     * call in this file goes through that property.
     */
    private val viewModel: ExternalTransferConfirmFragmentViewModel by viewModels()

    private var binding: ExternalTransferConfirmBinding by viewBinding()

    /**
     * Scoped to the host activity, so every fragment in that activity gets the same instance; this
     * screen only reads name, iban, concept, transferAmount and feeDetails from it.
     */
    private val sharedViewModel: ExternalTransferSharedViewModel by viewModels(ownerProducer = { requireActivity() })

    override val presenter get() = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        binding = ExternalTransferConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        // Collectors are started after the views are set up, and launchWhenStarted keeps them
        // suspended until the view lifecycle reaches STARTED.
        setCollectors()
    }

    private fun setView() {
        setToolbar()
        populateDetails()
        setPrimaryButton()
    }

    private fun setToolbar() {
        with(binding.toolbar) {
            showBackIcon()
            setNavigationOnClickListener(this@ExternalTransferConfirmFragment::onNavigationClick)
        }
    }

    private fun onNavigationClick(view: View) {
        // The back arrow moves up the navigation graph instead of finishing the activity.
        findNavController().navigateUp()
    }

    private fun populateDetails() {
        with(binding.table) {
            setItems(
                mutableListOf<BaseTableItem>().apply {
                    add(
                        LanteVikHeader(
                            header = getString(
                                R.string.fragment_external_transfer_confirm_beneficiary_details_header
                            )
                        )
                    )
                    add(
                        BnextListItemModel(
                            textType = BnextListItem.TextType.TextLabelDetailStyled(
                                sharedViewModel.name,
                                sharedViewModel.iban
                            )
                        )
                    )
                    add(
                        LanteVikHeader(
                            header = getString(
                                R.string.fragment_external_transfer_confirm_transfer_details_header
                            )
                        )
                    )
                    // The concept is nullable; when it is null the concept row is left out
                    // entirely, but an empty string still produces a row.
                    sharedViewModel.concept?.let {
                        add(
                            BnextListItemModel(
                                textType = BnextListItem.TextType.TextLabelSecondary(
                                    it,
                                    getString(
                                        R.string.fragment_external_transfer_confirm_transfer_details_concept_label
                                    )
                                )
                            )
                        )
                    }
                    // The ETA value is a fixed string resource, not something computed from the
                    // transfer.
                    add(
                        BnextListItemModel(
                            textType = BnextListItem.TextType.TextLabelSecondary(
                                getString(R.string.fragment_external_transfer_confirm_transfer_details_eta),
                                getString(
                                    R.string.fragment_external_transfer_confirm_transfer_details_eta_label
                                )
                            )
                        )
                    )
                    add(HeaderItem())
                    add(
                        BnextListItemModel(
                            textType = BnextListItem.TextType.TextLabelSecondary(
                                CurrencyFormatter.toBnextCurrencyWithNoDecimals(
                                    sharedViewModel.transferAmount.amount,
                                    sharedViewModel.transferAmount.currency
                                ),
                                getString(
                                    R.string.fragment_external_transfer_confirm_transfer_details_transfer_amount_label
                                )
                            )
                        )
                    )
                    add(
                        BnextListItemModel(
                            textType = BnextListItem.TextType.TextLabelSecondary(
                                CurrencyFormatter.toBnextCurrencyWithNoDecimals(
                                    sharedViewModel.feeDetails.feeAmount.amount,
                                    sharedViewModel.feeDetails.feeAmount.currency
                                ),
                                getString(R.string.fragment_external_transfer_confirm_transfer_details_fee_amount_label)
                            )
                        )
                    )
                    // The total is the transfer amount plus the fee amount, formatted with the
                    // transfer's currency; the fee's own currency is not consulted here. For
                    // example, an amount of 100 and a fee of 2 give 102 in the transfer currency.
                    add(
                        BnextListItemModel(
                            textType = BnextListItem.TextType.TextLabelSecondary(
                                CurrencyFormatter.toBnextCurrencyWithNoDecimals(
                                    sharedViewModel.transferAmount.amount + sharedViewModel.feeDetails.feeAmount.amount,
                                    sharedViewModel.transferAmount.currency
                                ),
                                getString(
                                    R.string.fragment_external_transfer_confirm_transfer_details_total_amount_label
                                )
                            )
                        )
                    )
                }
            )
        }
    }

    private fun setPrimaryButton() {
        with(binding.button) {
            // Anchor the docked button to the content once it has been laid out
            post { setScrollViewId(binding.content.id) }
            setPrimaryButtonListener(this@ExternalTransferConfirmFragment::onPrimaryButtonClick)
        }
    }

    private fun onPrimaryButtonClick(view: View) {
        // Sends the user's idApi from the UserData singleton along with the beneficiary and
        // amount; the fee is not passed. Nothing is returned here, and the result arrives through
        // the transferError and successTransfer flows collected in setCollectors.
        presenter.confirmTransfer(
            UserData.INSTANCE.idApi,
            sharedViewModel.name,
            sharedViewModel.iban,
            sharedViewModel.transferAmount.amount,
            sharedViewModel.concept
        )
    }

    private fun setCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Each emitted error is handed to ErrorMessageCollector, which decides whether a
            // dialog is shown.
            presenter.transferError.collect(ErrorMessageCollector(this@ExternalTransferConfirmFragment))
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.successTransfer
                .collect(SuccessFlagCollector(this@ExternalTransferConfirmFragment))
        }
    }

    /*
     *
     *  Events
     *
     */

    private class SuccessFlagCollector(private val fragment: ExternalTransferConfirmFragment) :
        FlowCollector<Boolean> {
        /**
         * Only true triggers the success path; false emissions are ignored, so a flow that starts
         * at false does nothing.
         */
        override suspend fun emit(value: Boolean) {
            if (value) {
                fragment.showSuccessAndNavigate()
            }
        }
    }

    private class ErrorMessageCollector(private val fragment: ExternalTransferConfirmFragment) :
        FlowCollector<String?> {
        /**
         * Null means there is no error and is skipped; a blank message is replaced with the
         * generic error text so the dialog is never empty.
         */
        override suspend fun emit(value: String?) {
            value?.let {
                fragment.showErrorDialog(message = it.ifBlank {
                    fragment.getString(R.string.generic_error_popup_content_text)
                })
            }
        }
    }

    /*
     *
     *  Success
     *
     */

    private fun showSuccessAndNavigate() {
        // The message is formatted with the beneficiary name and posted on the default EventBus
        // for whichever subscriber listens for MessageEvent.
        EventBus.getDefault().post(
            MessageEvent(
                getString(
                    R.string.fragment_external_transfer_confirm_transfer_success_snackbar,
                    sharedViewModel.name
                )
            )
        )

        // The bundle tells DashboardActivity which destination to open, here TRANSACTIONS by its
        // id. If the host activity is not a BaseViewModelActivity, the safe cast yields null and
        // no navigation happens.
        val bundle =
            Bundle().apply {
                putInt(
                    "BUNDLE_FRAGMENT_TO_NAVIGATE_TAG",
                    DashboardActivity.Destination.TRANSACTIONS.id
                )
            }
        (activity as? BaseViewModelActivity<*>)
            ?.startActivityClearTask(
                requireContext(),
                DashboardActivity::class.java,
                bundle
            )

    }

    /*
     *
     *  Error
     *
     */

    private fun showErrorDialog(message: String) {
        // The overlay is added to childFragmentManager under the overlay's simple class name as
        // its tag, so it belongs to this fragment rather than the activity.
        ExternalTransferOverlay.newInstance(message)
            .show(childFragmentManager, ExternalTransferOverlay::class.simpleName)
    }

}
