/*
 * Builds one list row as a horizontal LinearLayout with four slots: a small leading image, a main
 * icon, a column of label and detail text, and a frame for a trailing control. setItem fills the
 * slots from four sealed descriptions by running the bind steps in order. Each bind step first
 * resets its slot, so the same row can be rebound many times and keeps nothing from the previous
 * description. The trailing slot gets new views on every call, and their click and check listeners
 * are attached only after their starting state is set.
 */
package com.dravono.bnext.ui_toolkit.content

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.dravono.bnext.ui_toolkit.feedback.BnextBadge
import app.currency.BaseFormatter
import app.date.ImageLoader
import app.date.ViewUtils

/**
 * One row of a list or table: an optional leading icon, a main icon, one or two lines of text and
 * an optional trailing control (chevron, value text, switch, checkbox, radio, icon, badge or an
 * amount input). Rows are described with [setItem].
 */
class BnextListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Leading slot: hidden, or showing the drawable with the given resource id at 24dp.
     */
    sealed class LeftType {
        object LeftHidden : LeftType()
        class ListItemIcon(val imageResourceId: Int) : LeftType()
    }

    /**
     * Main icon slot; bindIcon sizes the Small variant to 24dp and the Large and Combo variants to
     * 40dp.
     */
    sealed class IconType {
        object IconNone : IconType()
        class IconSmall(val drawableRes: Int = 0, val iconUrl: String? = null) : IconType()
        class IconLarge(val drawable: Int? = null, val iconUrl: String? = null) : IconType()
        class IconCombo(val imageUrl: String? = null, val flagUrl: String? = null, val initials: String? = null) : IconType()
    }

    /**
     * Each variant becomes a label and a detail string in bindText; a null or empty string hides
     * its line.
     */
    sealed class TextType {
        class TextLabel(val label: String) : TextType()
        class TextLabelDetail(val label: String, val detail: String?) : TextType()
        class TextLabelDetailStyled(val label: String, val detail: String?) : TextType()
        class TextLabelSecondary(val label: String, val secondary: String?) : TextType()
        class TextDetail(val detail: String) : TextType()
        class TextHighlight(val text: String) : TextType()
        class ListItemText(val labelText: String, val detailText: String?) : TextType()
    }

    /**
     * bindRight creates one new view for each variant, or no view for RightNone.
     */
    sealed class RightType {
        object RightNone : RightType()
        class RightClick(val onClick: ((View) -> Unit)? = null) : RightType()
        class RightText(val text: String, val downIcon: Boolean = false, val color: Int? = null) : RightType()
        class RightSwitch(val checked: Boolean, val listener: CompoundButton.OnCheckedChangeListener? = null) : RightType()
        class RightCheckbox(val checked: Boolean, val enabled: Boolean = true, val listener: CompoundButton.OnCheckedChangeListener? = null) : RightType()
        class RightRadio(val checked: Boolean, val enabled: Boolean = true, val listener: CompoundButton.OnCheckedChangeListener? = null) : RightType()
        class RightIcon(val iconRes: Int, val iconUrl: String? = null, val onClick: ((View) -> Unit)? = null) : RightType()
        class RightBadge(val text: String, val badgeType: BnextBadge.BadgeType = BnextBadge.BadgeType.DEFAULT) : RightType()
        class RightCurrencyCheckbox(
            val amount: String?,
            val currencySymbol: String,
            val amountChangeListener: BaseFormatter.AmountChangeListener?,
            val iconPadlockResId: Int?,
            val isChecked: Boolean,
            val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?
        ) : RightType()
        /** An amount with the state of the operation it belongs to. */
        class RightStatus(val text: String, val status: Status) : RightType() {
            /**
             * Each status carries an ARGB colour int that bindRight passes to setTextColor for the
             * amount text.
             */
            enum class Status(val color: Int) { COMPLETED(0xFF2E7D32.toInt()), CANCELED(0xFF9E9E9E.toInt()), PENDING(0xFFF9A825.toInt()) }
        }
    }

    /** The look of a shown table row: Standard, or Hidden (without its separator; the tables here draw none). */
    sealed class ListItemType {
        object Standard : ListItemType()
        object Hidden : ListItemType()
    }

    /**
     * These five child views are created once and reused by every setItem call; only rightFrame's
     * children are replaced.
     */
    private val leftImage = ImageView(context)
    private val iconImage = ImageView(context)
    private val labelText = TextView(context)
    private val detailText = TextView(context)
    private val textColumn = LinearLayout(context).apply { orientation = VERTICAL }
    private val rightFrame = FrameLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Horizontal padding is dp(16), vertical padding dp(12), and the row is at least dp(56)
        // tall.
        val padding = dp(16)
        setPadding(padding, dp(12), padding, dp(12))
        minimumHeight = dp(56)
        textColumn.addView(labelText)
        textColumn.addView(detailText)
        addView(leftImage, LayoutParams(dp(24), dp(24)).apply { marginEnd = dp(16) })
        addView(iconImage, LayoutParams(dp(40), dp(40)).apply { marginEnd = dp(16) })
        // Width 0 with weight 1 gives the text column all the width the other slots leave, which
        // pushes the trailing frame to the end.
        addView(textColumn, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply { marginStart = dp(16) })
        // The empty starting description hides every slot: the empty label and null detail hide
        // both text lines, and RightNone hides the trailing frame.
        setItem(LeftType.LeftHidden, IconType.IconNone, TextType.TextLabel(""), RightType.RightNone)
    }

    fun setItem(leftType: LeftType, iconType: IconType, textType: TextType, rightType: RightType) {
        bindLeft(leftType)
        bindIcon(iconType)
        bindText(textType)
        bindRight(rightType)
    }

    private fun bindLeft(leftType: LeftType) {
        when (leftType) {
            LeftType.LeftHidden -> ViewUtils.hide(leftImage)
            is LeftType.ListItemIcon -> {
                leftImage.setImageResource(leftType.imageResourceId)
                ViewUtils.show(leftImage)
            }
        }
    }

    private fun bindIcon(iconType: IconType) {
        // The params are edited in place and assigned back at the end; only the assignment
        // requests a new layout. IconNone leaves the size from the last binding.
        val params = iconImage.layoutParams
        when (iconType) {
            IconType.IconNone -> ViewUtils.hide(iconImage)
            is IconType.IconSmall -> {
                params.width = dp(24); params.height = dp(24)
                // A URL takes precedence over drawableRes.
                if (iconType.iconUrl != null) ImageLoader.loadIcon(iconImage, iconType.iconUrl)
                else iconImage.setImageResource(iconType.drawableRes)
                ViewUtils.show(iconImage)
            }
            is IconType.IconLarge -> {
                params.width = dp(40); params.height = dp(40)
                // A drawable resource takes precedence over the URL; with neither, the image is
                // cleared so a picture from an earlier binding does not stay.
                when {
                    iconType.drawable != null -> iconImage.setImageResource(iconType.drawable)
                    iconType.iconUrl != null -> ImageLoader.loadIcon(iconImage, iconType.iconUrl)
                    else -> iconImage.setImageDrawable(null)
                }
                ViewUtils.show(iconImage)
            }
            is IconType.IconCombo -> {
                params.width = dp(40); params.height = dp(40)
                // Without imageUrl the image is cleared; the initials only become the content
                // description, so accessibility services read them but they are not drawn.
                iconType.imageUrl?.let { ImageLoader.loadCircleImage(iconImage, it) } ?: iconImage.setImageDrawable(null)
                iconImage.contentDescription = iconType.initials
                ViewUtils.show(iconImage)
            }
        }
        iconImage.layoutParams = params
    }

    private fun bindText(textType: TextType) {
        // Typeface and sizes are reset because TextLabelDetailStyled and TextHighlight change
        // them; without the reset, binding TextHighlight and then TextLabel would leave the label
        // bold at 20sp.
        labelText.setTypeface(null, Typeface.NORMAL)
        labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        detailText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val texts: Pair<String?, String?> = when (textType) {
            is TextType.TextLabel -> textType.label to null
            is TextType.TextLabelDetail -> textType.label to textType.detail
            is TextType.TextLabelDetailStyled -> {
                labelText.setTypeface(null, Typeface.BOLD)
                textType.label to textType.detail
            }
            is TextType.TextLabelSecondary -> textType.label to textType.secondary
            is TextType.TextDetail -> Pair(null, textType.detail)
            is TextType.TextHighlight -> {
                labelText.setTypeface(null, Typeface.BOLD)
                labelText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
                textType.text to null
            }
            is TextType.ListItemText -> textType.labelText to textType.detailText
        }
        // For example, TextDetail("x") gives (null, "x"): the label line is hidden and the detail
        // line is shown.
        val (label, detail) = texts
        labelText.text = label
        detailText.text = detail
        if (label.isNullOrEmpty()) ViewUtils.hide(labelText) else ViewUtils.show(labelText)
        if (detail.isNullOrEmpty()) ViewUtils.hide(detailText) else ViewUtils.show(detailText)
    }

    private fun bindRight(rightType: RightType) {
        rightFrame.removeAllViews()
        // setOnClickListener marks the view clickable even when given null, so clickable is reset
        // to false afterwards. Only RightClick with a non-null onClick makes the whole row
        // clickable again.
        setOnClickListener(null)
        isClickable = false
        val control: View? = when (rightType) {
            RightType.RightNone -> null
            is RightType.RightClick -> {
                // The click goes to the whole row, not to the trailing character, and the lambda
                // passes on the clicked row.
                rightType.onClick?.let { onClick -> setOnClickListener { onClick(it) } }
                TextView(context).apply { text = "\u203A"; setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f) }
            }
            is RightType.RightText -> TextView(context).apply {
                // With downIcon, a space and one more character follow the text; a null colour
                // keeps the default text colour.
                text = if (rightType.downIcon) "${rightType.text} \u25BE" else rightType.text
                rightType.color?.let { setTextColor(it) }
            }
            is RightType.RightStatus -> TextView(context).apply {
                text = rightType.text
                setTextColor(rightType.status.color)
            }
            is RightType.RightSwitch -> SwitchCompat(context).apply {
                isChecked = rightType.checked
                // The listener is set after isChecked, so the starting state does not call it; the
                // checkbox and radio branches use the same order.
                setOnCheckedChangeListener(rightType.listener)
            }
            is RightType.RightCheckbox -> CheckBox(context).apply {
                isChecked = rightType.checked
                isEnabled = rightType.enabled
                setOnCheckedChangeListener(rightType.listener)
            }
            is RightType.RightRadio -> RadioButton(context).apply {
                isChecked = rightType.checked
                isEnabled = rightType.enabled
                setOnCheckedChangeListener(rightType.listener)
            }
            is RightType.RightIcon -> ImageView(context).apply {
                setImageResource(rightType.iconRes)
                // The resource is set first and is replaced by the URL image when that loads.
                rightType.iconUrl?.let { ImageLoader.loadIcon(this, it) }
                // The click is set on the icon only; the row itself stays not clickable.
                rightType.onClick?.let { onClick -> setOnClickListener { onClick(it) } }
            }
            is RightType.RightBadge -> BnextBadge(context).apply {
                setText(rightType.text)
                setBadge(rightType.badgeType)
            }
            is RightType.RightCurrencyCheckbox -> currencyCheckbox(rightType)
        }
        if (control == null) ViewUtils.hide(rightFrame) else {
            rightFrame.addView(control)
            ViewUtils.show(rightFrame)
        }
    }

    /** An amount input with its currency symbol, enabled while the checkbox beside it is checked. */
    private fun currencyCheckbox(right: RightType.RightCurrencyCheckbox): View {
        // Children are added in this order: amount input, currency symbol, optional padlock,
        // checkbox.
        val row = LinearLayout(context).apply { orientation = HORIZONTAL; gravity = Gravity.CENTER_VERTICAL }
        val amountInput = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            // The text is set before the watcher is attached, so the starting amount is not
            // reported to amountChangeListener.
            setText(right.amount)
            isEnabled = right.isChecked
            minEms = 3
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // The full current text is reported after every edit; a null Editable is
                    // reported as an empty string.
                    right.amountChangeListener?.onAmountChanged(s?.toString().orEmpty())
                }
            })
        }
        val symbol = TextView(context).apply { text = right.currencySymbol }
        row.addView(amountInput)
        row.addView(symbol)
        // The padlock exists only when a resource id is given. It is visible while the box is
        // unchecked, matching the disabled input.
        val padlock = right.iconPadlockResId?.let { res ->
            ImageView(context).apply { setImageResource(res); visibility = if (right.isChecked) GONE else VISIBLE }.also { row.addView(it) }
        }
        row.addView(CheckBox(context).apply {
            isChecked = right.isChecked
            // On each toggle, the input's enabled state and the padlock's visibility change before
            // the caller's listener is told, so that listener already sees the updated views.
            setOnCheckedChangeListener { button, checked ->
                amountInput.isEnabled = checked
                padlock?.visibility = if (checked) GONE else VISIBLE
                right.onCheckedChangeListener?.onCheckedChanged(button, checked)
            }
        })
        return row
    }

    /**
     * Converts dp to pixels for the screen density and truncates: at density 2.625, dp(16) is
     * 42.0, giving 42, and dp(12) is 31.5, giving 31.
     */
    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
