/*
 * A ConstraintLayout that shows one upgrade item with an amount, description, image and title. Its
 * constructor inflates a data-binding layout into itself. The setters then write caller values
 * into the bound views. Most setters ignore empty input, so the view keeps whatever it showed
 * before. Every setter reads binding, which only the non-editor branch of inflateBinding assigns.
 */
package com.dravono.bnext.ui.mcmigration

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.bindings.ViewBindings
import app.databinding.VelbeVioOrderConfirmationUpgradeItemBinding
import utils.show
import app.navigation.CurrencyFormatter
import com.dravono.bnext.R

class VelbeVioOrderConfirmationUpgradeItemView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: VelbeVioOrderConfirmationUpgradeItemBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both constructors go through the primary one, so this block inflates the layout exactly once
     * per instance.
     */
    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // isInEditMode is true in the IDE layout preview. There the plain layout resource is
        // inflated into this view and binding stays unassigned.
        if (isInEditMode) {
            inflater.inflate(
                R.layout.component_new_card_request_order_confirmation_upgrade_item,
                this
            )
        } else {
            binding = VelbeVioOrderConfirmationUpgradeItemBinding.inflate(inflater, this, true)
        }
    }

    /**
     * Only positive amounts are written. Zero or negative leaves the previous text in place. A
     * null currency falls back to the one-argument formatter overload.
     */
    fun setAmount(amount: Double, currency: String?) {
        if (amount > 0) {
            val formattedAmount = currency?.let {
                CurrencyFormatter.format(amount, it)
            } ?: CurrencyFormatter.format(amount)
            binding.amount.setText(formattedAmount)
        }
    }

    /**
     * A null or blank description is ignored, not hidden. The view keeps its earlier visibility
     * and text.
     */
    fun setDescription(description: String?) {
        if (!description.isNullOrBlank()) {
            binding.description.visibility = VISIBLE
            binding.description.text = description
        }
    }

    fun setImage(drawable: Drawable?) {
        if (drawable != null) {
            binding.image.show()
            binding.image.setImageDrawable(drawable)
        }
    }

    /**
     * Unlike the drawable overload, this shows the image even for a null URL.
     * executePendingBindings runs pending binding work now instead of on the next frame.
     */
    fun setImage(url: String?) {
        binding.image.show()
        ViewBindings.bindImage(binding.image, url)
        binding.executePendingBindings()
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }
}
