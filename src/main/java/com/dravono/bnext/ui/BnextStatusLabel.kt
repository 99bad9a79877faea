/*
 * A FrameLayout holding one status label view. Callers set its text, text colour and background
 * colour separately.
 */
package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.databinding.StatusLabelBaseBinding

/** A coloured status tag (e.g. "error", "withheld") shown on a transaction. */
class BnextStatusLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attach set to true, so the label is added as this view's child.
     */
    private val binding: StatusLabelBaseBinding = StatusLabelBaseBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLabelText(text: String?) {
        binding.componentBnextStatusLabel.text = text
    }

    /**
     * Takes a colour resource id, not a colour value. ContextCompat resolves it against the view's
     * context and theme.
     */
    fun setLabelTextColor(@ColorRes colorId: Int) {
        binding.componentBnextStatusLabel.setTextColor(ContextCompat.getColor(context, colorId))
    }

    /**
     * setBackgroundColor replaces any drawable background the layout gave the label.
     */
    fun setLabelBackgroundColor(@ColorRes colorId: Int) {
        binding.componentBnextStatusLabel.setBackgroundColor(ContextCompat.getColor(context, colorId))
    }
}
