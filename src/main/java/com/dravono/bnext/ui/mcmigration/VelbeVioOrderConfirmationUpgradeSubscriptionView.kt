/*
 * A LinearLayout row for one subscription option, showing a title, period, price, discount and a
 * radio-style marker. It inflates its data-binding layout into itself at construction. In the
 * layout editor it inflates the plain resource instead and leaves binding unset. The text setters
 * overwrite their views directly. setRadioStatus restyles the row for one of three states by
 * swapping the radio icon and the background of the inflated root. The DISABLED state also greys
 * the title and period text.
 */
package com.dravono.bnext.ui.mcmigration

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.databinding.VelbeVioOrderConfirmationUpgradeSubscriptionBinding
import com.dravono.bnext.R

class VelbeVioOrderConfirmationUpgradeSubscriptionView constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: VelbeVioOrderConfirmationUpgradeSubscriptionBinding

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These are the three visual states the row can show. SELECTED is the only state that uses the
     * "on" radio icon.
     */
    enum class RadioStatus {
        SELECTED, UNSELECTED, DISABLED
    }

    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (isInEditMode) {
            inflater.inflate(
                R.layout.component_new_card_request_order_confirmation_upgrade_subscription,
                this
            )
        } else {
            // With attachToParent set to true, the inflated layout becomes a child of this
            // LinearLayout. binding.root refers to that child, not to this view.
            binding = VelbeVioOrderConfirmationUpgradeSubscriptionBinding.inflate(inflater, this, true)
        }
    }

    fun setDiscount(discount: String) {
        binding.discount.text = discount
    }

    fun setPeriod(period: String) {
        binding.period.text = period
    }

    fun setPrice(price: String) {
        binding.price.text = price
    }

    /**
     * SELECTED and UNSELECTED only set the icon and background. Neither writes text colours, so
     * after DISABLED the title and period stay grey_4 until something else resets them.
     */
    fun setRadioStatus(status: RadioStatus) {
        when (status) {
            RadioStatus.SELECTED -> {
                binding.radio.setImageResource(R.drawable.ic_mc_migration_upgrade_subscription_radio_on)
                // The background goes on the inflated root child, not on this LinearLayout itself.
                // Any background set on this view from XML stays underneath it.
                binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_component_mc_migration_upgrade_subscription_selected
                )
            }
            RadioStatus.UNSELECTED -> {
                binding.radio.setImageResource(R.drawable.ic_mc_migration_upgrade_subscription_radio_off)
                binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_component_mc_migration_upgrade_subscription_unselected
                )
            }
            RadioStatus.DISABLED -> {
                binding.radio.setImageResource(R.drawable.ic_mc_migration_upgrade_subscription_radio_off)
                binding.root.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_component_mc_migration_upgrade_subscription_disabled
                )
                // Only the title and period are greyed. The price and discount keep their colours
                // in the disabled state.
                binding.title.setTextColor(ContextCompat.getColor(context, R.color.grey_4))
                binding.period.setTextColor(ContextCompat.getColor(context, R.color.grey_4))
            }
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
