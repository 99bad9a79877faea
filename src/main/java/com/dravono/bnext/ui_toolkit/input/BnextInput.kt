/*
 * Wraps a Material TextInputLayout, styling its hint, placeholder, suffix, error and helper text
 * when built, then reading XML attributes that can turn on debounced text publishing, a multiline
 * layout and a custom or password-toggle end icon. Callers then set up the inner EditText with one
 * of the setter methods, and each one attaches its own TextWatcher. handler and delayedAction are
 * shared by the debounce: every edit cancels the pending Runnable and posts a new one, so only the
 * text present after a pause reaches the StateFlow. currencyWatcher holds the single active
 * currency formatter, which currencyNumber parses through.
 */
package com.dravono.bnext.ui_toolkit.input

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.dravono.bnext.R
import app.currency.BaseFormatter
import app.currency.GroupingNumberFormatter
import formatter.NumberTextWatcher
import helpers.InputRules
import input.InputValidator
import input.ReferenceInputLayout
import reference.ReferenceValidator
import java.math.BigDecimal
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.date.ColorResolver
import utils.InputFormat.NumberType

/**
 * BnextInput is a custom TextInputLayout that provides additional
 * functionality for number and currency formatting.
 *
 * It extends TextInputLayout and provides methods for setting
 * number and currency input types, retrieving currency numbers,
 * and appending filters to the text input field.
 *
 * @property delayedAfterTextChanged A StateFlow that emits delayed text changes.
 *
 * @property currencyNumber Retrieves the currency number entered in the input field.
 *
 * @property text The text of the input field.
 */
open class BnextInput(context: Context, attrs: AttributeSet) :
    TextInputLayout(context, attrs) {

    /**
     * Uses the main looper, so the debounced Runnable runs on the UI thread and sets the flow
     * value there.
     */
    internal var handler = Handler(Looper.getMainLooper())
    /**
     * The last posted Runnable, kept so the next edit can cancel it before it fires.
     */
    internal var delayedAction: Runnable? = null
    /**
     * Stays null until the first debounced edit is published, or for good if the liveTextChanges
     * attribute is off.
     */
    internal val _delayedAfterTextChanged = MutableStateFlow<Editable?>(null)

    val delayedAfterTextChanged: StateFlow<Editable?>
        get() = _delayedAfterTextChanged

    // Publishes the text to delayedAfterTextChanged once typing pauses.
    private val textWatcher =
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
                // Cancels the previous pending publish, so a burst of keystrokes yields one
                // emission after the last one.
                delayedAction?.let { handler.removeCallbacks(it) }
                val action = Runnable {
                    // newEditable copies the text into a fresh buffer, so the flow holds a
                    // snapshot rather than the live Editable that keeps changing as the user
                    // types.
                    _delayedAfterTextChanged.value =
                        text?.let { Editable.Factory.getInstance().newEditable(it) }
                }
                delayedAction = action
                // The delay is BnextInput2.textChangeDelay, measured from the most recent edit,
                // not the first.
                handler.postDelayed(action, BnextInput2.textChangeDelay)
            }
        }

    /**
     * Inflation comes first because editText is null until the layout adds an EditText, and
     * applyAttributes and every setter reach the field through it.
     */
    init {
        val inflater =
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE,
            ) as LayoutInflater
        inflater.inflate(R.layout.component_bnext_input, this, BnextInput2.enabled)

        val textColor =
            ContextCompat.getColorStateList(
                context,
                ColorResolver.resolve(context, R.attr.inputSecondaryTextColor),
            )
        val errorColor =
            ContextCompat.getColorStateList(context, R.color.input_error)

        boxStrokeWidth = BnextInput2.boxStrokeWidth
        boxStrokeWidthFocused = BnextInput2.boxStrokeWidthFocused
        setHintTextColor(textColor)

        setPlaceholderTextAppearance(R.style.InputPlaceholderText)
        setPlaceholderTextColor(textColor)
        setSuffixTextAppearance(R.style.InputSuffixText)
        // setSuffixTextColor takes a non-null list, so it is applied only when the color resolves.
        textColor?.let { setSuffixTextColor(it) }

        setErrorTextAppearance(R.style.InputHelperText)
        setErrorTextColor(errorColor)
        // A null drawable removes the error icon, leaving only the colored error text.
        setErrorIconDrawable(null)

        setHelperTextTextAppearance(R.style.InputHelperText)
        setHelperTextColor(textColor)

        applyAttributes(attrs)
    }

    private fun appendFilter(filter: InputFilter) {
        // If there is no EditText yet, the array starts empty and the assignment below does
        // nothing.
        val filters = editText?.filters ?: emptyArray()
        // Copies the current filters into an array enlarged by BnextInput2.minLength slots and
        // puts the new filter in the last slot, keeping earlier filters in their order.
        editText?.filters = filters.copyOf(filters.size + BnextInput2.minLength).apply {
            this[lastIndex] = filter
        }
    }

    private fun onNumberFocusChanged(
        editText: EditText,
        numberType: NumberType,
        v: View,
        hasFocus: Boolean,
    ) {
        // On focus, a blank field is prefilled with the type's default text. When focus leaves and
        // the text is still exactly that default, it is cleared so the placeholder shows again.
        if (hasFocus && editText.text.isBlank()) {
            editText.setText(numberType.defaultText)
        } else if (!hasFocus && editText.text.toString() == numberType.defaultText) {
            editText.text.clear()
        }
    }

    fun setBnextNumberInputType(
        numberType: NumberType,
        callback: NumberTextWatcher.Callback? = null,
    ) {
        editText?.run {
            editText?.inputType = InputType.TYPE_CLASS_NUMBER
            // Caps the length at the placeholder's length, so typed text can never be longer than
            // the pattern shown.
            appendFilter(InputFilter.LengthFilter(numberType.placeholder.length))
            setPlaceholderText(numberType.placeholder)

            (this as? BnextTextInputEditText)?.setPasteTransform(numberType.pasteTransform)

            // The focus listener is installed only for types with a default text; otherwise any
            // existing focus listener is left in place.
            if (numberType.defaultText.isNotBlank()) {
                setOnFocusChangeListener { v, hasFocus ->
                    onNumberFocusChanged(this, numberType, v, hasFocus)
                }
            }

            addTextChangedListener(
                NumberTextWatcher(
                    editText = this,
                    numberType = numberType,
                    callback = callback,
                ),
            )
        }
    }

    /**
     * Sets the keyboard of [rule] and validates the text as it is typed, reporting each status
     * change (and the current one at once) to [listener].
     */
    fun setNumberInputType(rule: InputRules.Rule, listener: InputValidator.Listener) {
        editText?.run {
            inputType = rule.inputType
            val validator = InputValidator(rule, listener)
            addTextChangedListener(validator)
            // Validates the current text once straight away, so the listener learns the status
            // before the first keystroke.
            validator.validate(text)
        }
    }

    /** Checks the text as a bank reference of [format] as it is typed, reporting each change to [listener]. */
    fun setReferenceFormat(format: ReferenceValidator.ReferenceFormat, listener: ReferenceInputLayout.ReferenceListener) {
        // Each call adds another watcher, and watchers added by earlier calls stay attached.
        editText?.addTextChangedListener(ReferenceInputLayout(format, listener))
    }

    @SuppressLint("WrongConstant")
    private fun setEndIconCustom(endIconDrawableResId: Int) {
        endIconMode = END_ICON_CUSTOM
        endIconDrawable = AppCompatResources.getDrawable(context, endIconDrawableResId)
        // A null tint keeps the drawable's own colors, unlike the password toggle, which is
        // tinted.
        setEndIconTintList(null)
    }

    /**
     * Apply values from XML attributes.
     */
    fun applyAttributes(attrs: AttributeSet) {
        val a =
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.BnextInput,
                BnextInput2.defStyleAttr,
                BnextInput2.defStyleRes,
            )
        // recycle sits in finally, so the TypedArray is released even if a read or a setup step
        // throws.
        try {
            val enableLiveTextChanges =
                a.getBoolean(R.styleable.BnextInput_liveTextChanges, BnextInput2.attrEnabled)

            if (enableLiveTextChanges) {
                editText?.addTextChangedListener(textWatcher)
            }

            val isMultilineText =
                a.getBoolean(R.styleable.BnextInput_multiline, BnextInput2.largeSize)

            if (isMultilineText) {
                applyMultilineLayout()
            }

            val endIconDrawableResId =
                a.getResourceId(R.styleable.BnextInput_endIconDrawable, BnextInput2.resourceId)

            // An id equal to BnextInput2.checkValue selects the password toggle. Any other id is
            // loaded as a custom end icon.
            if (endIconDrawableResId == BnextInput2.checkValue) {
                setDefaultEndIcon()
            } else {
                setEndIconCustom(endIconDrawableResId)
            }
        } finally {
            a.recycle()
        }
    }

    private fun applyMultilineLayout() {
        editText?.gravity = Gravity.TOP
        // The line count is BnextInput2.lines, and the text is top-aligned so it starts at the
        // upper edge of the taller box.
        editText?.setLines(BnextInput2.lines)
    }

    @SuppressLint("WrongConstant")
    protected open fun setDefaultEndIcon() {
        // Resolves the same secondary color used for the hint, so the toggle matches it.
        val textColor =
            ContextCompat.getColorStateList(
                context,
                ColorResolver.resolve(context, R.attr.inputSecondaryTextColor),
            )

        endIconMode = END_ICON_PASSWORD_TOGGLE
        endIconDrawable =
            AppCompatResources.getDrawable(
                context,
                R.drawable.ic_input_password_toggle,
            )
        setEndIconTintList(textColor)
    }

    fun setInputTypeCurrency(
        currency: BaseFormatter.CardType2,
        useDotSeparator: Boolean = BnextInput2.useDotSeparator,
    ) {
        editText?.run {
            // Removes the formatter from any earlier call, so two formatters never rewrite the
            // same text.
            currencyWatcher?.let {
                removeTextChangedListener(it)
            }

            // Asks for a numeric keyboard that allows a decimal point and a sign.
            inputType =
                (
                    InputType.TYPE_CLASS_NUMBER or
                        InputType.TYPE_NUMBER_FLAG_DECIMAL or
                        InputType.TYPE_NUMBER_FLAG_SIGNED
                )

            if (useDotSeparator) {
                // When the dot separator is used, keys are limited to BnextInput2.allowedChars.
                this@BnextInput.editText?.keyListener =
                    DigitsKeyListener.getInstance(BnextInput2.allowedChars)
            }

            // GroupingNumberFormatter is stored in the BaseFormatter-typed field, so
            // currencyNumber parses through whichever formatter is active.
            val watcher =
                if (useDotSeparator) {
                    GroupingNumberFormatter(
                        editText = this@run,
                    ).apply { setCurrencyType(currency) }
                } else {
                    BaseFormatter(
                        editText = this@run,
                    ).apply { setCurrencyType(currency) }
                }
            currencyWatcher = watcher
            addTextChangedListener(watcher)
        }
    }

    private var currencyWatcher: BaseFormatter? = null

    /**
     * Returns BigDecimal.ZERO when no currency type has been set or when parse returns null.
     */
    val currencyNumber: BigDecimal
        get() =
            currencyWatcher?.parse(editText?.text.toString()) ?: BigDecimal.ZERO

    var text: String
        get() = editText?.text?.toString() ?: BnextInput2.text
        set(value) = editText?.setText(value) ?: Unit

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        // Picks the theme attribute for enabled or disabled text, then resolves it to a color for
        // the inner field.
        val attr =
            when (enabled) {
                true -> R.attr.inputTextColor
                else -> R.attr.inputDisabledTextColor
            }
        val resolvedAttr = ColorResolver.resolve(context, attr)

        editText?.setTextColor(ContextCompat.getColor(context, resolvedAttr))

        // The end icon is shown only while the view is enabled and an icon mode is set, so
        // disabling hides it and enabling brings it back.
        setEndIconVisible(endIconMode != END_ICON_NONE && enabled)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS = BnextInput2.maxDigits
    }
}
