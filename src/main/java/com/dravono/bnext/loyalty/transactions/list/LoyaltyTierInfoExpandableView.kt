/*
 * A FrameLayout that shows a tier's image, title and description, and toggles three amount rows
 * and their dividers each time the container is tapped, rotating the badge to match. The
 * constructor inflates and attaches the layout, then applies the collapsed state. bind() fills the
 * header and the rows, and calling it again leaves the open or closed state as it is.
 */
package com.dravono.bnext.loyalty.transactions.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.LoyaltyTierInfoExpandableBinding
import app.date.ImageLoader
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.LoyaltyBalanceData
import com.dravono.bnext.architecture.models.local.LoyaltyTierDetailData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.loyalty.enums.LoyaltyTiers
import com.dravono.bnext.ui_toolkit.content.BnextListItem

/**
 * The user's rewards level (image, name, description) that unfolds, when tapped, into this
 * month's card spending, the spending that reaches the next level and the spending that keeps the
 * current one (layout loyalty_tier_info_expandable_view).
 */
class LoyaltyTierInfoExpandableView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = LoyaltyTierInfoExpandableBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts false, so a new view shows only the header until the first tap.
     */
    private var expanded = false

    init {
        binding.container.setOnClickListener {
            expanded = !expanded
            applyExpanded()
        }
        // Applies the initial collapsed state so the rows are hidden before any tap.
        applyExpanded()
    }

    fun bind(tier: LoyaltyTiers, detail: LoyaltyTierDetailData, balance: LoyaltyBalanceData) {
        ImageLoader.loadIcon(binding.icon, detail.imageUrl)
        // Falls back to the enum constant's declared name when the title is empty or only
        // whitespace.
        binding.title.text = detail.title.ifBlank { tier.name }
        binding.subtitle.text = detail.description
        bindAmount(binding.firstItem, R.string.fragment_loyalty_transaction_list_tier_monthly_spend_label, balance.totalMonthlyBnextAmount)
        bindAmount(binding.secondItem, R.string.fragment_loyalty_transaction_list_tier_upgrade_label, balance.upgradeLevelAmount)
        bindAmount(binding.thirdItem, R.string.fragment_loyalty_transaction_list_tier_downgrade_label, balance.downgradeLevelAmount)
    }

    /**
     * Each row gets a hidden left part, no icon and no right part, plus the label string and the
     * amount that CurrencyFormatter formats from its amount and currency.
     */
    private fun bindAmount(item: BnextListItem, label: Int, amount: PublicApiAmountData) {
        item.setItem(
            BnextListItem.LeftType.LeftHidden,
            BnextListItem.IconType.IconNone,
            BnextListItem.TextType.TextLabelDetail(context.getString(label), CurrencyFormatter.format(amount.amount, amount.currency)),
            BnextListItem.RightType.RightNone
        )
    }

    private fun applyExpanded() {
        val visibility = if (expanded) View.VISIBLE else View.GONE
        listOf(binding.firstItem, binding.firstDivider, binding.secondItem, binding.secondDivider, binding.thirdItem, binding.thirdDivider)
            .forEach { it.visibility = visibility }
        // Turns the badge 180 degrees while the rows are open and back to 0 when they are closed.
        binding.badge.rotation = if (expanded) 180f else 0f
    }
}
