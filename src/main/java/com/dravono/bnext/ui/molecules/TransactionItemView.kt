/*
 * A FrameLayout for one row in a transaction list. It holds an inflated data-binding layout and
 * exposes setters for title, description, amount, balance, status and logo. setAmount picks the
 * amount colour from the category code and the item type, and adds a sign prefix. showStatus,
 * setStatus and applyCompactLayout rewire one ConstraintSet edge. They end the description either
 * before the status block or before the balance-after field. Logos come from a Glide URL load, a
 * resource id or generated name initials, and each path toggles the logo and initials views.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.databinding.TransactionItemBinding
import app.date.ColorResolver
import app.date.NameInitials
import utils.hide
import utils.invisible
import utils.show
import app.navigation.TransactionCategoryChecks
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.dravono.bnext.R

class TransactionItemView : FrameLayout {
    /**
     * In this class, setAmount is the only place type is read, and TYPE_MONEY_REQUEST is the only
     * value it checks.
     */
    enum class ItemType {
        TYPE_TRANSACTION,
        TYPE_MONEY_REQUEST,
        TYPE_PROMO_TRANSACTION
    }
    /**
     * Set this before calling setAmount, because setAmount reads it to choose the colour.
     */
    var type = ItemType.TYPE_TRANSACTION
    private lateinit var binding: TransactionItemBinding
    /**
     * This puts a space after a leading minus sign: "-12,50" becomes "- 12,50". Other strings pass
     * through unchanged, and null becomes "".
     */
    private fun formatAmount(amount: String?): String {
        return if (amount?.startsWith("-") == true) {
            "- " + amount.removePrefix("-")
        } else amount ?: ""
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context,
            attrs,
            defStyle
        ) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = TransactionItemBinding.inflate(inflater, this, true)
    }

    fun clearLogoOverlay() {
        binding.componentTransactionItemLogoOverlay.setImageResource(android.R.color.transparent)
    }

    fun hideBalanceAfter() {
        binding.balanceAfter.hide()
    }

    fun hideDescription() {
        binding.componentTransactionItemDescription.hide()
    }

    /**
     * This hides the status text and icon. It then reattaches the description's end to the start
     * of the amount-after view, so the description can widen into the freed space.
     */
    fun applyCompactLayout() {
        binding.statusText.hide()
        binding.statusIcon.hide()

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.layout)

        constraintSet.connect(
            R.id.component_transaction_item_description,
            ConstraintSet.END,
            R.id.component_transaction_item_amount_after,
            ConstraintSet.START
        )

        constraintSet.applyTo(binding.layout)
    }

    /**
     * The cases are checked in order, and the first match wins. An excluded category gets the
     * success colour and a "+ " prefix on the raw amount. Category 333 gets highlight, a money
     * request gets disabled, and anything else gets content_1. For example, code 333 with amount
     * "-5,00", not excluded, shows "- 5,00" in highlight.
     */
    fun setAmount(categoryCode: Int, amount: String?) {
        val isExcludedCategory: Boolean =
            TransactionCategoryChecks.isExcludedCategory(categoryCode, amount)
        val textColor: Int
        var isLiquidator = false

        when {
            isExcludedCategory -> {
                isLiquidator = true
                textColor = ColorResolver.resolve(
                    context,
                    R.attr.bnext_ui_toolkit_semantic_success
                )
            }

            // category 333 is shown in the highlight colour
            categoryCode == 333 -> {
                textColor = ColorResolver.resolve(
                    context,
                    R.attr.bnext_ui_toolkit_semantic_highlight
                )
            }

            type == ItemType.TYPE_MONEY_REQUEST -> {
                textColor = ColorResolver.resolve(
                    context,
                    R.attr.bnext_ui_toolkit_content_disabled
                )
            }

            else -> {
                textColor = ColorResolver.resolve(
                    context,
                    R.attr.bnext_ui_toolkit_content_1
                )
            }
        }


        if (isLiquidator) {
            binding.componentTransactionItemAmount.text = "+ $amount"
        } else {
            binding.componentTransactionItemAmount.text = formatAmount(amount)
        }

        setAmountTextColor(textColor)
    }

    /**
     * This is the same layout change as setStatus but leaves the status text and icon unchanged.
     * It also hides balanceAfter, which setBalanceAfter shows again.
     */
    fun showStatus() {
        binding.statusText.show()
        binding.statusIcon.show()
        binding.balanceAfter.hide()

        val constraintSet = ConstraintSet()
        // ConstraintSet.clone copies the constraints of the given ConstraintLayout's children. The
        // cast throws if the binding root is not a ConstraintLayout.
        constraintSet.clone(binding.root as ConstraintLayout)

        constraintSet.connect(
            R.id.component_transaction_item_description,
            ConstraintSet.END,
            R.id.component_transaction_item_status_fund,
            ConstraintSet.START
        )

        constraintSet.applyTo(binding.layout)
    }

    /**
     * These getters expose the inner views directly, so callers can style them beyond what the
     * setters cover.
     */
    val amountTextView: TextView
        get() = binding.componentTransactionItemAmount

    val descriptionTextView: TextView
        get() = binding.componentTransactionItemDescription

    val logoImageview: ImageView
        get() = binding.componentTransactionItemLogo

    val logoOverlayImageview: ImageView
        get() = binding.componentTransactionItemLogoOverlay

    val titleTextView: TextView
        get() = binding.componentTransactionItemTitle

    /**
     * statusFund is used as a drawable resource id for the status icon.
     */
    fun setStatus(statusText: String?, statusFund: Int) {
        binding.statusText.show()
        binding.statusIcon.show()
        binding.balanceAfter.hide()
        binding.statusText.text = statusText
        binding.statusIcon.setImageResource(statusFund)

        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root as ConstraintLayout)

        constraintSet.connect(
            R.id.component_transaction_item_description,
            ConstraintSet.END,
            R.id.component_transaction_item_status_fund,
            ConstraintSet.START
        )

        constraintSet.applyTo(binding.layout)
    }

    fun setAmountTextColor(colorRes: Int) {
        binding.componentTransactionItemAmount.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * This always makes the balance visible, even for a null balance, which shows as empty text.
     */
    fun setBalanceAfter(balance: String?) {
        binding.balanceAfter.visibility = View.VISIBLE
        binding.balanceAfter.text = balance ?: ""
    }

    fun setDescription(description: String?) {
        binding.componentTransactionItemDescription.show()
        binding.componentTransactionItemDescription.text = description ?: ""
    }

    fun setDescriptionTextColor(colorRes: Int) {
        binding.componentTransactionItemDescription.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    /**
     * This hides the initials and shows the logo view. It then loads the URL circle-cropped, with
     * a placeholder while loading and a 150 ms cross-fade. Glide.with(context) ties the request to
     * that context's lifecycle.
     */
    fun setLogo(url: String) {
        binding.logoName.hide()
        binding.componentTransactionItemLogo.show()

        val options: RequestOptions = RequestOptions()
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_transaction_placeholder))

        Glide.with(context)
            .applyDefaultRequestOptions(options)
            .load(url)
            .apply(
                RequestOptions.circleCropTransform()
            )
            .transition(DrawableTransitionOptions.withCrossFade(150))
            .into(binding.componentTransactionItemLogo)
    }

    fun setLogoImgRes(imgRes: Int) {
        binding.logoName.hide()
        binding.componentTransactionItemLogo.show()
        binding.componentTransactionItemLogo.setImageResource(imgRes)
    }

    /**
     * Unlike setLogo, this loads a resource id without a circle crop and does not change the
     * overlay's visibility.
     */
    fun setLogoOverlay(imageRes: Int) {
        val options: RequestOptions = RequestOptions()
            .placeholder(ContextCompat.getDrawable(context, R.drawable.ic_transaction_placeholder))

        Glide.with(context)
            .applyDefaultRequestOptions(options)
            .load(imageRes)
            .transition(DrawableTransitionOptions.withCrossFade(150))
            .into(binding.componentTransactionItemLogoOverlay)
    }

    /**
     * The logo becomes invisible rather than hidden, so it keeps its space and the initials take
     * its place.
     */
    fun setLogoWithName(name: String) {
        binding.componentTransactionItemLogo.invisible()
        binding.logoName.show()
        binding.logoName.text = NameInitials.fromName(name)
    }

    fun setTitle(text: String) {
        binding.componentTransactionItemTitle.show()
        binding.componentTransactionItemTitle.text = text
    }

    /**
     * style is a Typeface style flag such as Typeface.BOLD, applied to the title's current
     * typeface family.
     */
    fun setTitleFontTypeface(style: Int) {
        binding.componentTransactionItemTitle.setTypeface(binding.componentTransactionItemTitle.typeface, style)
    }

    fun setTitleTextColor(colorRes: Int) {
        binding.componentTransactionItemTitle.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
