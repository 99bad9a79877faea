package com.dravono.bnext.ui_toolkit.input

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.dravono.bnext.R
import app.currency.BaseFormatter

/**
 * BnextInputAmount is a custom view that extends BnextInput to provide additional
 * functionality for amount input.
 *
 * It manages the text input for monetary amounts and applies a currency
 * formatter chosen from the provided attributes.
 *
 * Methods:
 * - setDefaultEndIcon(): Hides the icon at the end of the input.
 */
class BnextInputAmount(context: Context, attrs: AttributeSet) :
    BnextInput(context, attrs) {
    private var zeroAsPlaceholder = false

    init {
        applyAttributes(attrs)
        // Must run before setupTextWatcher, because zeroAsPlaceholder chooses the formatter.
        readAttributes(attrs)
        setupTextWatcher()
    }

    /**
     * Reads attributes from the provided [AttributeSet] and sets
     * the value of [zeroAsPlaceholder] accordingly.
     *
     * @param attrs The set of attributes to read from.
     */
    private fun readAttributes(attrs: AttributeSet) {
        val ta =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BnextInputAmount,
                InputAmountConfig.getDefStyleAttr(),
                InputAmountConfig.getDefStyleRes(),
            )
        zeroAsPlaceholder =
            ta.getBoolean(R.styleable.BnextInputAmount_zeroAsPlaceholder, InputAmountConfig.isEnabled())
        ta.recycle()
    }

    /**
     * Sets the text of the EditText to zero (0).
     */
    private fun setZeroText() {
        editText?.setText("0")
    }

    /**
     * Sets up the text watcher for the EditText.
     *
     * This method:
     * - Configures the currency input type based on the zeroAsPlaceholder flag.
     * - Adds a text change listener that applies a regex replacement to the input.
     * - Sets the text color based on the replaced text.
     *
     * The text color is:
     * - the empty amount color when the text is empty or zero.
     * - the amount color state list otherwise.
     */
    private fun setupTextWatcher() {
        // With zeroAsPlaceholder the formatter keeps decimals. Otherwise amounts are whole
        // numbers.
        setInputTypeCurrency(
            currency =
                if (zeroAsPlaceholder) {
                    BaseFormatter.withDecimals()
                } else {
                    BaseFormatter.withoutDecimals()
                },
            useDotSeparator = InputAmountConfig.isCurrencyInputType(),
        )

        // Added after the currency formatter, so this watcher runs after it and sees the formatted
        // text.
        editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit

                override fun afterTextChanged(text: Editable?) {
                    val input = text.toString()
                    val filtered =
                        input.replace(
                            Regex(InputAmountConfig.getDigitsRegex()),
                            InputAmountConfig.getReplacementText(),
                        )

                    // Context.getColor and getColorStateList need API 23. On older versions the
                    // colour is left unchanged.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        when {
                            // After filtering, both "0" and an empty field count as no amount and
                            // use the empty colour.
                            filtered == "0" -> {
                                editText?.setTextColor(context.getColor(R.color.input_amount_empty))
                            }

                            filtered.isEmpty() -> {
                                editText?.setTextColor(context.getColor(R.color.input_amount_empty))
                            }

                            else -> {
                                editText?.setTextColor(
                                    context.getColorStateList(R.color.input_amount_text),
                                )
                            }
                        }
                    }
                }
            },
        )

        // Set last so the initial "0" passes through both watchers and starts in the empty colour.
        setZeroText()
    }

    override fun setDefaultEndIcon() = setEndIconMode(END_ICON_NONE)

    companion object {
        @JvmField
        val DEFAULT_DECIMALS = InputAmountConfig.getMaxLength()
    }
}
