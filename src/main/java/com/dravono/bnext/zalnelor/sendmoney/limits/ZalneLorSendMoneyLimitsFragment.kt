/*
 * Builds the limits help sheet from userLimits in the activity-scoped ZalneLorViewModel: four
 * label and value rows go into the binding's table, each amount formatted by CurrencyFormatter.
 * The daily and monthly rows show the used amount and the cap as "used / maximum". Missing parts
 * of the data show as a formatted zero or as empty text, so the sheet still opens when the limits
 * are only partly filled.
 */
package com.dravono.bnext.zalnelor.sendmoney.limits

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.ZalneLorSendMoneyLimitsBinding
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType as DefaultTextType
import listitem.BnextListItemModel
import ui.transfer.viewmodel.ZalneLorViewModel
import zalnelor.sendmoney.limits.ZalneLorSendMoneyLimitsBaseFragment

/**
 * Help sheet of the amount screen: the user's crypto-transfer limits (per transfer, today and this
 * month, with what is used) as the flow loaded them with the recipient.
 */
class ZalneLorSendMoneyLimitsFragment : ZalneLorSendMoneyLimitsBaseFragment() {

    private val sharedViewModel: ZalneLorViewModel by activityViewModels()

    override fun getTitle(): String = getString(R.string.fragment_crypto_transfer_send_money_limits_title)

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?): View {
        val binding = ZalneLorSendMoneyLimitsBinding.inflate(inflater, parent, false)
        // Read once per inflation, and only the sender's maximum is listed.
        val limits = sharedViewModel.userLimits
        // For example, a daily current of 150 and a maximum of 1000 give the formatted 150, a
        // slash and the formatted 1000.
        binding.table.setItems(
            listOf(
                row(R.string.fragment_crypto_transfer_send_money_limits_minimum, amount(limits.minimumAmount)),
                row(R.string.fragment_crypto_transfer_send_money_limits_maximum, amount(limits.maximumAmount?.sender)),
                row(
                    R.string.fragment_crypto_transfer_send_money_limits_daily,
                    "${amount(limits.totalAmounts?.daily?.current)} / ${amount(limits.totalAmounts?.daily?.maximum)}"
                ),
                row(
                    R.string.fragment_crypto_transfer_send_money_limits_monthly,
                    "${amount(limits.totalAmounts?.monthly?.current)} / ${amount(limits.totalAmounts?.monthly?.maximum)}"
                )
            )
        )
        return binding.root
    }

    /**
     * A null amount formats as 0.0, with no currency when the value itself is null, and a null
     * result from the formatter becomes empty text.
     */
    private fun amount(value: PublicApiAmountData?) =
        CurrencyFormatter.formatCurrency(amount = value?.amount ?: 0.0, currency = value?.currency).orEmpty()

    /**
     * Resolves the label id with getString, so it needs the fragment to be attached.
     */
    private fun row(label: Int, value: String) = BnextListItemModel(
        textType = DefaultTextType.TextLabelSecondary(label = getString(label), secondary = value)
    )
}
