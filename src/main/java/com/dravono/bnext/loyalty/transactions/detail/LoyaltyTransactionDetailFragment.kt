/*
 * Shows one loyalty transaction in a bottom sheet, reading it from the navigation arguments
 * through viewModel.transaction(). The sheet title is the formatted cashback amount. onViewCreated
 * runs bindTransaction, which styles the toolbar header by status, fills the merchant and date
 * texts, shows or hides the status alert and the category row, and wires the error view to the
 * help chat. The status drives the title's strike-through, the title colour and the alert. A
 * status with no branch of its own gets the neutral colour and no alert.
 */
package com.dravono.bnext.loyalty.transactions.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import app.databinding.LoyaltyTransactionDetailBinding

import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionDetailData
import com.dravono.bnext.architecture.views.activities.contexts.dashboard.more.help.HelpChatActivity
import com.dravono.bnext.loyalty.enums.LoyaltyTransactionStatus
import com.dravono.bnext.ui_toolkit.content.BnextListItem.IconType.IconSmall
import com.dravono.bnext.ui_toolkit.content.BnextListItem.LeftType.LeftHidden
import com.dravono.bnext.ui_toolkit.content.BnextListItem.RightType.RightNone
import com.dravono.bnext.ui_toolkit.content.BnextListItem.TextType.TextLabelDetailStyled
import com.dravono.bnext.ui_toolkit.navigation.BnextCollapsableToolbar

import app.date.ColorResolver
import utils.hide
import utils.show

import app.navigation.CurrencyFormatter
import app.navigation.DateFormatter

import listitem.BnextListItemModel

import com.dravono.bnext.ui_toolkit.overlays.BnextBottomSheetDialog
import details.LoyaltyTransactionDetailViewModel

class LoyaltyTransactionDetailFragment : BnextBottomSheetDialog() {
    /**
     * Assigned only in getInflatedView. Because it is lateinit, any bind method that reads it
     * before inflation throws.
     */
    private lateinit var binding: LoyaltyTransactionDetailBinding
    /**
     * navArgs resolves the navigation arguments lazily, on first access.
     */
    val viewModel by navArgs<LoyaltyTransactionDetailViewModel>()

    override fun getMenuRes(): Int? = null

    override fun getInflatedView(inflater: LayoutInflater, parent: ViewGroup?) = LoyaltyTransactionDetailBinding.inflate(inflater, parent, false).also { binding = it }.root

    /**
     * Only amounts above zero are wrapped in the positive-amount string. Zero and negative amounts
     * use the formatted value as it is, so an amount of 0 gets no placeholder.
     */
    override fun getTitle() = viewModel.transaction().cashback.let {
        CurrencyFormatter.format(it.amount, it.currency).let { amount -> if (it.amount > 0) getString(R.string.fragment_loyalty_transaction_detail_positive_amount_placeholder, amount) else amount }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTransaction(viewModel.transaction())
    }

    private fun bindTransaction(transaction: LoyaltyTransactionDetailData) {
        applyHeader(transaction.status, transaction.iconUrl)
        bindMerchant(transaction)
        showStatusAlert(transaction.status, transaction.cashbackAmountDays)
        bindCategory(transaction.category)
        setupErrorListener()
    }

    private fun applyHeader(status: LoyaltyTransactionStatus, iconUrl: String) {
        applyExpandedTitle(status)
        setToolbarExpandedIconURL(iconUrl, true)
        applyTitleColor(status)
    }

    private fun applyExpandedTitle(status: LoyaltyTransactionStatus) {
        setToolbarExpandedTextSize(BnextCollapsableToolbar.ExpandedTextSize.EXTRA_LARGE)
        // The text size is set for every status, but only CANCELED titles are struck through.
        if (status == LoyaltyTransactionStatus.CANCELED) setExpandedTitleStrikeThrough()
    }

    /**
     * Evaluates to null and leaves the title colour unchanged when the fragment has no context.
     */
    private fun applyTitleColor(status: LoyaltyTransactionStatus) = context?.let {
        // COMPLETED gets the success colour, PENDING and CANCELED share the disabled colour, and
        // any other status gets content_1.
        val titleColor = when (status) {
            LoyaltyTransactionStatus.COMPLETED -> R.attr.bnext_ui_toolkit_semantic_success
            LoyaltyTransactionStatus.PENDING, LoyaltyTransactionStatus.CANCELED -> R.attr.bnext_ui_toolkit_content_disabled
            else                                -> R.attr.bnext_ui_toolkit_content_1
        }

        setTitleColor(ColorResolver.resolve(it, titleColor))
    }

    private fun bindMerchant(transaction: LoyaltyTransactionDetailData) = with(binding) {
        // A blank subtitle (empty or whitespace only) leaves a single line, with retryText showing
        // the merchant name and amountText hidden. Otherwise retryText shows the subtitle and
        // amountText shows the merchant name.
        if (transaction.subtitle.isBlank()) with(retryText) {
            text = transaction.merchantName
            amountText.hide()
        } else {
            retryText.text = transaction.subtitle
            with(amountText) {
                show()
                text = transaction.merchantName
            }
        }


        // statusText holds the date and time: day, full month name, year and 24-hour time.
        statusText.text = DateFormatter.formatDate(context, transaction.dateTime, "d MMMM yyyy HH:mm")
    }

    /**
     * The alert is shown only for PENDING (info state) and CANCELED (danger state). Every other
     * status hides it.
     */
    private fun showStatusAlert(status: LoyaltyTransactionStatus, days: Int) = with(binding.alert) {
        when (status) {
            LoyaltyTransactionStatus.PENDING -> {
                show()
                setInfoState()
                setTitle(getString(R.string.fragment_loyalty_transaction_detail_pending_title))
                // days fills the pending text's format argument.
                setText(getString(R.string.fragment_loyalty_transaction_detail_pending_text, days))
            }
            LoyaltyTransactionStatus.CANCELED -> {
                show()
                setDangerState()
                setTitle(getString(R.string.fragment_loyalty_transaction_detail_canceled_title))
                setText(getString(R.string.fragment_loyalty_transaction_detail_canceled_text))
            }
            else                              -> hide()
        }
    }

    private fun bindCategory(category: LoyaltyTransactionDetailData.Category) = with(binding.detailTable) {
        // A blank category hides the whole table. Otherwise the table gets exactly one row,
        // showing the category icon with a fixed label and the category's own label.
        if (category.isBlank()) {
            hide()
        } else {
            show()
            setItems(listOf(BnextListItemModel(leftType = LeftHidden, iconType = IconSmall(iconUrl = category.iconUrl), textType = TextLabelDetailStyled(label = resources.getString(R.string.fragment_loyalty_transaction_detail_category_label), detail = category.label), rightType = RightNone)))
        }
    }

    private fun setupErrorListener() {
        binding.errorView.setOnSomethingWrongClickListener { openHelpChat() }
    }

    /**
     * Does nothing without a context. Otherwise it passes the fixed "movements-errors" value to
     * HelpChatActivity.start.
     */
    private fun openHelpChat() = context?.let { HelpChatActivity.start(it, "movements-errors") }
}
