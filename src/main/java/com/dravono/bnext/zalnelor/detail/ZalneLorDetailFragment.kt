/*
 * Shows the detail screen for one order held in an activity-scoped view model: origin name,
 * concept, confirmation date, a status alert and a table of recipient and transfer rows.
 * onViewCreated reads viewModel.orderInfo once and, when it is non-null, fills the text views and
 * then calls the toolbar, alert and table builders in that order. The status string drives all
 * three: toolbar title colour and strike-through, the alert state, and whether the table is filled
 * at all. getTitle reads the same orderInfo on its own to format the total amount. The binding is
 * assigned only in getInflatedView, which must run before onViewCreated uses it.
 */
package com.dravono.bnext.zalnelor.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ZalneLorDetailBindingBase
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.ZalneLorOrderInfoData
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType as DefaultTextType
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar
import app.date.ColorResolver
import app.navigation.CurrencyFormatter
import app.navigation.DateFormatter
import ui.transfer.viewmodel.ZalneLorViewModel
import nl.BaseTableItem
import app.ui.tableheader.LanteVikHeader
import listitem.BnextListItemModel
import app.zalnelor.hilt2.ZalneLorDetailBaseFragment

class ZalneLorDetailFragment : ZalneLorDetailBaseFragment() {

    /**
     * Scoped to the hosting activity, so fragments of that activity using activityViewModels share
     * this instance, its orderInfo and its resources.
     */
    private val viewModel: ZalneLorViewModel by activityViewModels()

    /**
     * Set only in getInflatedView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ZalneLorDetailBindingBase

    override fun getInflatedView(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): View {
        // Passing false leaves the inflated view unattached; it is handed back through the return
        // value instead.
        binding = ZalneLorDetailBindingBase.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null orderInfo nothing below runs and every view keeps its inflated content. A
        // missing name or surname becomes an empty string, so name "Ana" with a null surname gives
        // "Ana " and both null give a single space.
        viewModel.orderInfo?.let { data ->
            binding.originText.text = getString(
                R.string.fragment_crypto_transfer_detail_origin_text,
                "${data.to?.name ?: ""} ${data.to?.surname ?: ""}"
            )
            binding.conceptText.text = data.concept
            // A null confirmedAt stops at the safe call and an empty one at takeIf; either way
            // dateText is left unchanged rather than cleared.
            data.confirmedAt?.takeIf { !it.isNullOrEmpty() }?.let {
                binding.dateText.text = DateFormatter.formatDate(
                    context = context,
                    date = DateFormatter.parseDate(it),
                    format = "d MMMM yyyy HH:mm"
                )
            }
            // Toolbar and alert are updated for every status, but the table is skipped for
            // "CANCELLED", so a cancelled order shows only the danger alert and the struck-through
            // title.
            updateToolbar(data)
            updateAlert(data)
            if (data.status != "CANCELLED") {
                updateTable(data)
            }
        }
    }

    /**
     * Returns an empty string when orderInfo is null or formatCurrency yields null; a missing
     * total amount is formatted as 0.0.
     */
    override fun getTitle(): String {
        // The let block always returns from the function, so the elvis branch is reached only when
        // orderInfo is null.
        viewModel.orderInfo?.let { data ->
            return CurrencyFormatter.formatCurrency(
                amount = data.from?.totalAmount?.amount ?: 0.0,
                currency = data.from?.totalAmount?.currency
            ) ?: ""
        } ?: return ""
    }

    override fun getMenuRes(): Int? = null

    private fun updateToolbar(
        data: ZalneLorOrderInfoData
    ) {
        // Text size and icon are set for every status; a null context skips only the colour change
        // below.
        setToolbarExpandedTextSize(BnextCollapsableToolbar.ExpandedTextSize.EXTRA_LARGE)
        setToolbarExpandedIconRes(R.drawable.ic_international_transfer_bg)
        context?.let {
            // Only "IN_PROGRESS" and "CANCELLED" recolour the title; "COMPLETED" and any other
            // status keep the default colour.
            when (data.status) {
                "IN_PROGRESS" -> {
                    setTitleColor(
                        ColorResolver.getColorFromAttr(
                            context = it,
                            attr = R.attr.bnext_ui_toolkit_content_2
                        )
                    )
                }
                "CANCELLED" -> {
                    setTitleColor(
                        ColorResolver.getColorFromAttr(
                            context = it,
                            attr = R.attr.bnext_ui_toolkit_content_disabled
                        )
                    )
                    setExpandedTitleStrikeThrough()
                }
                else -> {}
            }
        }
    }

    private fun updateAlert(
        data: ZalneLorOrderInfoData
    ) {
        // Any status other than "COMPLETED" or "IN_PROGRESS", including null or unknown values,
        // falls to the danger state with the cancelled title, and that branch sets no body text.
        when (data.status) {
            "COMPLETED" -> {
                with(binding.alert) {
                    setSuccessState()
                    setTitle(getString(R.string.fragment_crypto_transfer_detail_alert_complete_title))
                    setText(getString(R.string.fragment_crypto_transfer_detail_alert_complete_body))
                }
            }
            "IN_PROGRESS" -> {
                with(binding.alert) {
                    setInfoState()
                    setTitle(getString(R.string.fragment_crypto_transfer_detail_alert_in_progress_title))
                    setText(getString(R.string.fragment_crypto_transfer_detail_alert_in_progress_body))
                }
            }
            else -> {
                with(binding.alert) {
                    setDangerState()
                    setTitle(getString(R.string.fragment_crypto_transfer_detail_alert_cancelled_title))
                }
            }
        }
    }

    private fun updateTable(
        data: ZalneLorOrderInfoData
    ) {
        // A "P2P_BNEXT" order gets only the transfer section; every other type gets recipient rows
        // first and transfer rows after them.
        if (data.type == "P2P_BNEXT") {
            binding.table.setItems(buildTransferRows(orderInfo = data))
        } else {
            binding.table.setItems(mutableListOf<BaseTableItem>().apply {
                addAll(buildRecipientRows(orderInfo = data))
                addAll(buildTransferRows(orderInfo = data))
            })
        }
    }

    private fun buildRecipientRows(
        orderInfo: ZalneLorOrderInfoData
    ): List<BaseTableItem> {
        // listOfNotNull drops the email row when the email is null or empty, so the list has three
        // or four rows. The account text formats the display name looked up by orderInfo.type in
        // the view model's resources map, which is null when resources or that key is missing.
        return listOfNotNull(
            // Cabecera
            LanteVikHeader(
                header = getString(R.string.fragment_crypto_transfer_detail_table_recipient_header_text)
            ),

            // Destinatario
            BnextListItemModel(
                textType = DefaultTextType.TextLabelSecondary(
                    label = getString(R.string.fragment_crypto_transfer_detail_table_recipient_account_title),
                    secondary = getString(
                        R.string.fragment_crypto_transfer_detail_table_recipient_account_text,
                        viewModel.resources?.transferTypesNames?.get(orderInfo.type),
                        orderInfo.to?.address
                    ),
                )
            ),

            // Nombre
            BnextListItemModel(
                textType = DefaultTextType.TextLabelSecondary(
                    label = getString(R.string.fragment_crypto_transfer_detail_table_recipient_name_title),
                    secondary = "${orderInfo.to?.name ?: ""} ${orderInfo.to?.surname ?: ""}",
                )
            ),

            // Email
            BnextListItemModel(
                textType = DefaultTextType.TextLabelSecondary(
                    label = getString(R.string.fragment_crypto_transfer_detail_table_recipient_email_title),
                    secondary = "${orderInfo.to?.email}",
                )
            ).takeIf { !orderInfo.to?.email.isNullOrEmpty() }
        )
    }

    /**
     * Always builds five rows in fixed order: header, base amount, exchange rate, destination
     * amount and fee. Any missing amount or rate falls back to 0.0 before formatting.
     */
    private fun buildTransferRows(
        orderInfo: ZalneLorOrderInfoData
    ): List<BaseTableItem> {
        // For the exchange rate row, a rate of 1.08 with currencyTo "USD" passes the formatDecimal
        // result of 1.08 followed by " USD" as the second format argument, after currencyFromUnit.
        return listOf(
            // Cabecera
            LanteVikHeader(
                header = getString(R.string.fragment_crypto_transfer_detail_table_transfer_header_text)
            ),

            // Importe a transferir
            BnextListItemModel(
                textType = DefaultTextType.TextLabelSecondary(
                    label = getString(R.string.fragment_crypto_transfer_detail_table_transfer_amount_title),
                    secondary = CurrencyFormatter.formatCurrency(
                        amount = orderInfo.from?.baseAmount?.amount ?: 0.0,
                        currency = orderInfo.from?.baseAmount?.currency
                    )
                )
            ),

            // Tipo de cambio
            BnextListItemModel(
                textType = DefaultTextType.TextLabelSecondary(
                    label = getString(R.string.fragment_crypto_transfer_detail_table_transfer_exchange_rate_title),
                    secondary = getString(
                        R.string.fragment_crypto_transfer_detail_table_transfer_exchange_rate_text,
                        orderInfo.to?.exchangeRate?.currencyFromUnit,
                        "${CurrencyFormatter.formatDecimal(
                            amount = orderInfo.to?.exchangeRate?.rate ?: 0.0
                        )} ${orderInfo.to?.exchangeRate?.currencyTo}"
                    )
                )
            ),

            // Total a transferir
            BnextListItemModel(
                textType = DefaultTextType.TextLabelSecondary(
                    label = getString(R.string.fragment_crypto_transfer_detail_table_transfer_destination_title),
                    secondary = "${CurrencyFormatter.formatDecimal(
                        amount = orderInfo.to?.amount?.amount ?: 0.0
                    )} ${orderInfo.to?.amount?.currency}"
                )
            ),

            // Comision
            BnextListItemModel(
                textType = DefaultTextType.TextLabelSecondary(
                    label = getString(R.string.fragment_crypto_transfer_detail_table_transfer_service_price_title),
                    secondary = CurrencyFormatter.formatCurrency(
                        amount = orderInfo.from?.feeAmount?.amount ?: 0.0,
                        currency = orderInfo.from?.feeAmount?.currency
                    )
                )
            )
        )
    }
}
