/*
 * Lays out a six-cell code entry on top of BnextInputSecret. In a real run it inflates the
 * binding, passes the six cell views to the inherited digits list and calls setupInput. It also
 * supplies the base class with its hidden input field and its error label. showError and
 * clearError switch every cell between the error and normal text colors and show or hide that
 * label.
 */
package com.dravono.bnext.ui_toolkit.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.dravono.bnext.R
import databinding.ComponentInputCodeBinding
import app.date.ColorResolver
import utils.hide
import utils.show

/**
 * Code input that shows each of its six characters in its own view
 * and reads them from an invisible input field.
 */
class BnextInputCode(
    context: Context,
    attrs: AttributeSet,
) : BnextInputSecret(context, attrs, null) {
    private lateinit var binding: ComponentInputCodeBinding

    companion object {
        @JvmField
        val CODE_LENGTH = InputSettings.codeLength
    }

    init {
        val inflater =
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE,
            ) as LayoutInflater

        // The layout preview only inflates the plain XML; binding, digits and setupInput are all
        // skipped there.
        if (isInEditMode) {
            inflater.inflate(
                R.layout.component_input_code,
                this,
                InputSettings.codeInflated,
            )
        } else {
            binding = ComponentInputCodeBinding.inflate(inflater, this)
            isFocusableInTouchMode =
                InputSettings.codeFocusableInTouchMode

            // The list order matches the on-screen cell order, which the base class relies on when
            // filling cells.
            digits =
                listOf(
                    binding.componentInputCode1,
                    binding.componentInputCode2,
                    binding.componentInputCode3,
                    binding.componentInputCode4,
                    binding.componentInputCode5,
                    binding.componentInputCode6,
                )

            setupInput()
        }
    }

    override val invisibleInput get() = binding.componentInputCodeInput

    override val inputError get() = binding.componentInputCodeError

    override fun clearError() {
        val digitColor = ColorResolver.resolve(context, R.attr.inputTextColor)

        digits.forEach {
            it.setTextColor(ContextCompat.getColor(context, digitColor))
        }

        inputError.hide()
    }

    /**
     * Returns InputSettings.codeHideNumbersWhileTyping, which controls whether typed digits are
     * masked in the cells.
     */
    override fun hideNumbersWhileTyping(): Boolean = InputSettings.codeHideNumbersWhileTyping

    fun showError(message: String) {
        val digitColor = ColorResolver.resolve(context, R.attr.inputErrorTextColor)

        digits.forEach {
            it.setTextColor(ContextCompat.getColor(context, digitColor))
        }

        inputError.apply {
            text = message
        }.show()
    }

    /**
     * Reads the six cells in order and joins them, so an empty cell adds nothing and a partial
     * entry gives a shorter string.
     */
    override val code: String
        get() =
            binding.componentInputCode1.text.toString() +
                binding.componentInputCode2.text.toString() +
                binding.componentInputCode3.text.toString() +
                binding.componentInputCode4.text.toString() +
                binding.componentInputCode5.text.toString() +
                binding.componentInputCode6.text.toString()
}
