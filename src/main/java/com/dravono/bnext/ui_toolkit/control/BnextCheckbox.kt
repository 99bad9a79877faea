/*
 * Builds a checkbox row whose label can carry tappable, styled phrases. Taps on the row or the
 * label are forwarded to the inner CheckBox with performClick, so they toggle it and fire any
 * listener set through setOnCheckedChangeListener. Initial text, enabled and checked state come
 * from XML attributes and are read only after the binding exists, because the setters write to it.
 * The two span methods rebuild the label text and switch on LinkMovementMethod so spans receive
 * taps. Each span cancels the label's queued click so that tapping a link does not also toggle the
 * box.
 */
package com.dravono.bnext.ui_toolkit.control

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.RippleDrawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.AttrIds
import app.resources.ColorIds2
import app.resources.LayoutIds
import colors.ColorStateListHelper
import ul.Candidate
import app.binding.CheckBoxRowBinding

class BnextCheckbox(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private lateinit var binding: CheckBoxRowBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        if (isInEditMode) {
            inflater.inflate(LayoutIds.checkBoxRow, this)
        } else {
            binding = CheckBoxRowBinding.inflate(inflater, this)
            binding.root.setOnClickListener { onRootClick(it) }
            binding.label.setOnClickListener { onLabelClick(it) }
        }
        // Runs after inflation because assigning isEnabled calls the overridden setEnabled, which
        // writes to binding.
        if (!isInEditMode) applyAttributes(attrs)
    }

    private fun onRootClick(view: View) {
        binding.checkBox.performClick()
    }

    private fun onLabelClick(view: View) {
        binding.checkBox.performClick()
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val attributes = context.theme
            .obtainStyledAttributes(attrs, AttrIds.BnextCheckbox, Candidate.defStyleAttr(), Candidate.defStyleRes())
        try {
            // A missing text attribute gives null, which leaves the label empty.
            setText(attributes.getString(AttrIds.text))
            isEnabled = attributes.getBoolean(AttrIds.enabled, Candidate.defaultEnabled())
            setChecked(attributes.getBoolean(AttrIds.checked, Candidate.defaultChecked()))
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            attributes.recycle()
        }
    }

    private fun applyRippleBackground() {
        // RippleDrawable exists only from API 21, so older devices keep their background
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            background?.let { currentBackground ->
                if (currentBackground is RippleDrawable) {
                    // Replaces the ripple with one of its layers. If no layer has that id,
                    // findDrawableByLayerId returns null and the row is left without a background.
                    background = currentBackground.findDrawableByLayerId(Candidate.rippleLayerId())
                }
            }
        }
    }

    fun setText(text: String?) {
        binding.label.text = text
    }

    fun setText(text: SpannableString) {
        binding.label.text = text
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.checkBox.setOnCheckedChangeListener(listener)
    }

    /**
     * String.replace swaps every occurrence of textClick, and expandTemplate keeps the spans
     * of its argument, so the link and bold styling survive. If text does not contain
     * textClick, no link appears.
     */
    fun setClickableText(
        text: String,
        textClick: String,
        @ColorInt textClickColor: Int?,
        listener: OnTextClickListener,
    ) {
        applyRippleBackground()
        val clickableSpan = SingleClickSpan(listener, this, textClickColor)
        // Both spans cover this copy of textClick from their start offsets to its end. This styled
        // copy is what fills the placeholder.
        val buttonTextSpannable = SpannableString(textClick)
        buttonTextSpannable.setSpan(
            clickableSpan,
            Candidate.clickableSpanStart(),
            buttonTextSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        buttonTextSpannable.setSpan(
            StyleSpan(Typeface.BOLD),
            Candidate.boldSpanStart(),
            buttonTextSpannable.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The clickable part is swapped for a template placeholder and then expanded with the styled span
        val cleanText = text.replace(textClick, Candidate.templateReplacement())
        val finalSpannable = TextUtils.expandTemplate(cleanText, buttonTextSpannable)

        binding.label.apply {
            this.text = finalSpannable
            // Without LinkMovementMethod the TextView does not pass taps on to
            // ClickableSpan.onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * setBold comes after the vararg, so Kotlin lets callers pass it only by name.
     */
    fun setTextWithClickableSpans(
        text: String,
        @ColorInt color: Int? = null,
        vararg clickableTexts: Pair<String, OnTextClickListener>,
        setBold: Boolean = Candidate.defaultBold()
    ) {
        applyRippleBackground()
        val spannableString = SpannableString(text)

        for (clickableWord in clickableTexts) {
            // indexOf finds only the first match, so a phrase that appears twice is linked once;
            // it returns -1 when the phrase is absent. Example: in "Read terms and privacy",
            // "privacy" starts at 15 and both spans cover 15 up to 22.
            val startIndex = spannableString.indexOf(clickableWord.first)

            if (startIndex >= Candidate.minIndex()) {
                val clickableSpan = KeyedClickSpan(clickableWord, this, color)

                spannableString.setSpan(
                    clickableSpan,
                    startIndex,
                    startIndex + clickableWord.first.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Bold covers exactly the same range as the link.
                if (setBold) {
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        startIndex,
                        startIndex + clickableWord.first.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        binding.label.apply {
            this.text = spannableString
            this.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Read straight from the inner CheckBox, so it reflects taps forwarded from the row and the
     * label.
     */
    val isChecked: Boolean
        get() = binding.checkBox.isChecked

    fun setChecked(checked: Boolean) {
        binding.checkBox.isChecked = checked
    }

    fun setCustomDrawable(@DrawableRes drawable: Int) {
        binding.checkBox.apply {
            setButtonDrawable(ContextCompat.getDrawable(context, drawable))
            // The tint is set after the drawable, so the new drawable is shown with checkboxTint.
            buttonTintList = ColorStateListHelper.getColorStateList(context, ColorIds2.checkboxTint)
        }
    }

    /**
     * Also sets the label and the checkbox, so their enabled look follows the row.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.label.isEnabled = enabled
        binding.checkBox.isEnabled = enabled
    }

    private class SingleClickSpan(
        private val clickListener: OnTextClickListener,
        private val checkbox: BnextCheckbox,
        @ColorInt private val color: Int?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The label has already queued its own click for this tap. Cancelling it stops that
            // listener from toggling the checkbox as well.
            widget.cancelPendingInputEvents()
            clickListener.onTextClick()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // super applies the link color and underline first. The lines below then override the
            // underline and background, and override the color only when one was given.
            super.updateDrawState(textPaint)
            textPaint.apply {
                isUnderlineText = Candidate.singleClickUnderline()
                bgColor = ContextCompat.getColor(checkbox.context, android.R.color.transparent)
                this@SingleClickSpan.color?.let { this.color = it }
            }
        }
    }

    private class KeyedClickSpan(
        private val clickableWord: Pair<String, OnTextClickListener>,
        private val checkbox: BnextCheckbox,
        @ColorInt private val color: Int?
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            widget.cancelPendingInputEvents()
            clickableWord.second.onTextClick()
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // Same drawing rules as SingleClickSpan, with its own underline default.
            super.updateDrawState(textPaint)
            textPaint.apply {
                isUnderlineText = Candidate.keyedClickUnderline()
                bgColor = ContextCompat.getColor(checkbox.context, android.R.color.transparent)
                this@KeyedClickSpan.color?.let { this.color = it }
            }
        }
    }

    /**
     * Declared as a fun interface so callers can pass a lambda.
     */
    fun interface OnTextClickListener {
        fun onTextClick()
    }
}
