package com.dravono.bnext.ui_toolkit.input

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Base of the code and PIN inputs: the user types into an invisible field and each typed character
 * is shown in its own digit view (masked after a moment when hideNumbersWhileTyping); the listener
 * hears the code once every digit is filled.
 */
abstract class BnextInputSecret @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    var onCompletionListener: OnCompletionListener? = null
) : LinearLayout(context, attrs) {

    /** Told the whole code once its last digit is typed. */
    fun interface OnCompletionListener {
        fun onCompletion(code: String)
    }

    /** The digit views, in the order of the code's characters. */
    protected var digits: List<TextView> = emptyList()

    /** The hint images under the digits, if the input has any. */
    protected var bullets: List<ImageView> = emptyList()

    /** The invisible field the user actually types into. */
    protected abstract val invisibleInput: EditText

    /** Where errors are shown. */
    protected abstract val inputError: TextView

    /** The code as the digit views show it. */
    abstract val code: String

    /** Show the soft keyboard when the input is touched. */
    var useNativeKeyboard: Boolean = InputSettings.useNativeKeyboard

    /** Typed digits are masked shortly after they appear. */
    open fun hideNumbersWhileTyping(): Boolean = false

    /** Back to the state without error. */
    open fun clearError() {
        inputError.visibility = GONE
    }

    /** Wires the invisible field to the digit views; subclasses call it once digits are set. */
    protected fun setupInput() {
        invisibleInputSetup()
        setInvisibleInputListener()
        setOnClickListener { showNativeKeyboard() }
    }

    /** Types the given code, e.g. one read from an SMS. */
    fun setCode(code: String?) {
        invisibleInput.setText(code.orEmpty().take(digits.size))
    }

    /** Empties the input. */
    fun clearCode() {
        setCode("")
    }

    /** Removes the last typed character. */
    fun deleteCode() {
        val text = invisibleInput.text?.toString().orEmpty()
        if (text.isEmpty()) invisibleInput.setText(InputSettings.deleteCodeText)
        else setCode(text.dropLast(1))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun invisibleInputSetup() {
        invisibleInput.filters = arrayOf(InputFilter.LengthFilter(digits.size))
        if (InputSettings.invisibleInputTouchListener) {
            invisibleInput.isClickable = InputSettings.invisibleInputClickable
            invisibleInput.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) showNativeKeyboard()
                // The touch is consumed so the cursor never moves inside the hidden text.
                if (InputSettings.invisibleInputTouch) true else false
            }
        }
    }

    private fun setInvisibleInputListener() {
        invisibleInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                invisibleInput.setSelection(if (text.isEmpty()) InputSettings.secretSelection else text.length)
                setCodeInternal(text)
                if (text.length == digits.size && digits.isNotEmpty()) {
                    onCompletionListener?.onCompletion(code)
                }
            }
        })
    }

    private fun setCodeInternal(text: String) {
        clearError()
        digits.forEachIndexed { index, digit ->
            if (index < text.length) {
                val character = text[index].toString()
                if (digit.text.toString() == character) return@forEachIndexed
                digit.text = character
                if (hideNumbersWhileTyping()) {
                    // The digit keeps its character (code reads it) and is only drawn masked.
                    digit.postDelayed({
                        digit.transformationMethod = android.text.method.PasswordTransformationMethod.getInstance()
                    }, InputSettings.codeInputDelay)
                }
            } else {
                digit.transformationMethod = null
                digit.text = InputSettings.codeInternalText
            }
        }
    }

    private fun showNativeKeyboard() {
        if (!useNativeKeyboard) return
        invisibleInput.requestFocus()
        postDelayed({
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(invisibleInput, InputMethodManager.SHOW_IMPLICIT)
        }, InputSettings.nativeKeyboardDelay)
    }
}
