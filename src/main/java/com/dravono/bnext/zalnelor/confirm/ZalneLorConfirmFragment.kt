/*
 * Shows the order held by the activity-scoped ZalneLorViewModel as a table and sends it through
 * the fragment's presenter when the button is pressed. The fee and exchange-rate rows ask the
 * presenter for info texts, and the matching flows open a sheet through showInfo. onViewCreated
 * wires the toolbar, table and button before it starts the collectors. A true confirmSuccess leads
 * to the dashboard, and a non-blank error message opens a popup.
 */
package com.dravono.bnext.zalnelor.confirm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ZalneLorConfirmBinding
import app.navigation.CurrencyFormatter
import app.ui.tableheader.LanteVikHeader
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.local.UserData
import com.dravono.bnext.architecture.models.local.ZalneLorContactsData
import com.dravono.bnext.zalnelor.confirm.presenter.ZalneLorConfirmFragmentViewModel
import com.dravono.bnext.zalnelor.infofragments.ZalneLorInfoProvider
import com.dravono.bnext.zalnelor.infofragments.ZalneLorInfoSheet
import com.dravono.bnext.zalnelor.infofragments.exchangerateinfo.ZalneLorExchangeRateInfoFragment
import com.dravono.bnext.zalnelor.infofragments.priceinfo.ZalneLorPriceInfoFragment
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType as DefaultTextType
import listitem.BnextListItemModel
import nl.BaseTableItem
import ui.transfer.viewmodel.ZalneLorViewModel

/**
 * Summary of the order made on the amount screen (recipient, amounts, fee, rate) with an optional
 * concept; confirming sends it and returns to the dashboard, a refusal shows the server's message.
 */
class ZalneLorConfirmFragment : Hilt_ZalneLorConfirmFragment<ZalneLorConfirmFragmentViewModel>() {

    /**
     * Set in onCreateView, so it may only be read from onViewCreated on.
     */
    private lateinit var binding: ZalneLorConfirmBinding

    override val presenter by viewModels<ZalneLorConfirmFragmentViewModel>()

    /**
     * Shared through the activity with the other screens of the flow, and it supplies the order
     * and the selected country.
     */
    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ZalneLorConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.toolbar) {
            setTitle(getString(R.string.fragment_crypto_transfer_confirm_title))
            showBackIcon()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        binding.input.hint = getString(R.string.fragment_crypto_transfer_confirm_concept_hint)
        binding.table.setItems(buildRows())
        with(binding.confirmButton) {
            setPrimaryButtonText(getString(R.string.fragment_crypto_transfer_confirm_button))
            setPrimaryButtonListener {
                // The arguments are read at click time, so the concept is whatever the input holds
                // then. With no selected country, the code sent is an empty string.
                presenter.confirmOrder(
                    UserData.INSTANCE.idApi,
                    sharedViewModel.initOrder.transferOrderId,
                    sharedViewModel.selectedCountry?.code.orEmpty(),
                    binding.input.text
                )
            }
        }
        // Each collector is tied to the view's lifecycle and runs only while the view is at least
        // started.
        setCollectors()
    }

    private fun buildRows(): List<BaseTableItem> {
        val order = sharedViewModel.initOrder
        // Only TYPE_P2P_BNEXT reads the recipient from to. Every other type reads the name,
        // received amount and rate from toPaymentAddress.
        val toUser = order.type == ZalneLorContactsData.Contact.TYPE_P2P_BNEXT
        // Trimming drops the space left by an empty part, so a name "Ana" with an empty surname
        // shows as "Ana".
        val name = if (toUser) "${order.to.name} ${order.to.surname}" else "${order.toPaymentAddress.name} ${order.toPaymentAddress.surname}"
        val received = if (toUser) order.to.amount else order.toPaymentAddress.amount
        val rate = if (toUser) order.to.exchangeRate else order.toPaymentAddress.exchangeRate
        // Only the fee and rate rows get click handlers. For a rate of 1.08 into USD, the second
        // format argument is the formatted 1.08, a space and USD.
        return listOf(
            LanteVikHeader(header = name.trim()),
            row(R.string.fragment_crypto_transfer_confirm_amount_title, amount(order.from.baseAmount)),
            row(R.string.fragment_crypto_transfer_confirm_fee_title, amount(order.from.feeAmount)) { presenter.getPriceInfo(UserData.INSTANCE.idApi) },
            row(R.string.fragment_crypto_transfer_confirm_total_title, amount(order.from.totalAmount)),
            row(
                R.string.fragment_crypto_transfer_detail_table_transfer_exchange_rate_title,
                getString(
                    R.string.fragment_crypto_transfer_detail_table_transfer_exchange_rate_text,
                    rate.currencyFromUnit,
                    "${CurrencyFormatter.formatDecimal(amount = rate.rate)} ${rate.currencyTo}"
                )
            ) { presenter.getExchangeRateInfo(UserData.INSTANCE.idApi) },
            row(
                R.string.fragment_crypto_transfer_confirm_receive_title,
                "${CurrencyFormatter.formatDecimal(amount = received.amount)} ${received.currency}"
            )
        )
    }

    /**
     * Formats the amount together with its currency, whereas the rate and received rows append the
     * currency code to a plain decimal.
     */
    private fun amount(value: PublicApiAmountData) =
        CurrencyFormatter.formatCurrency(amount = value.amount, currency = value.currency)

    /**
     * A null value shows as empty text. A handler is wrapped into a View listener that ignores the
     * view, and without a handler onItemClick stays null.
     */
    private fun row(label: Int, value: String?, onClick: (() -> Unit)? = null) = BnextListItemModel(
        textType = DefaultTextType.TextLabelSecondary(label = getString(label), secondary = value.orEmpty()),
        onItemClick = onClick?.let { { _: View -> it() } }
    )

    /**
     * An empty title means there is no info, and nothing happens. Otherwise the presenter's flow
     * values are reset first, which clears the value that opened the sheet, and the texts reach
     * the sheet through its arguments.
     */
    private fun showInfo(title: String, sheet: ZalneLorInfoSheet, arguments: Bundle) {
        if (title.isNotEmpty()) {
            presenter.resetFlowValueStates()
            sheet.apply { this.arguments = arguments }.show(childFragmentManager, null)
        }
    }

    private fun showError(message: String) {
        // Blank messages are ignored, so an empty error value opens nothing.
        if (message.isNotBlank()) {
            displayErrorPopup(message)
        }
    }

    private fun setCollectors() {
        // Each info flow passes the sheet type that matches its data, and its texts go under the
        // matching key of ZalneLorInfoProvider.arguments.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { presenter.priceInfo.collect { showInfo(it.title, ZalneLorPriceInfoFragment(), ZalneLorInfoProvider.arguments(price = it)) } }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { presenter.exchangeRateInfo.collect { showInfo(it.title, ZalneLorExchangeRateInfoFragment(), ZalneLorInfoProvider.arguments(exchangeRate = it)) } }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            presenter.confirmSuccess.collect {
                // Only true navigates, and it passes from_success_transfer=true to the dashboard.
                // A false value is ignored.
                if (it) {
                    findNavController().navigate(
                        R.id.action_zalneLorConfirmFragment_to_zalneLorDashboardFragment,
                        bundleOf("from_success_transfer" to true)
                    )
                }
            }
        }
        // The three error flows share showError, so each non-blank message gives one popup.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { presenter.timeoutError.collect { showError(it) } }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { presenter.insufficientBalanceError.collect { showError(it) } }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { presenter.generalError.collect { showError(it) } }
    }
}
