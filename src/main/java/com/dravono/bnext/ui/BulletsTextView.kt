package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a typed secret as one bullet a character, or as plain text while the password is shown.
 * It holds the text itself; every change goes to the listener.
 */
class BulletsTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    fun interface OnTextChangedListener {
        fun onTextChanged(text: String)
    }

    private val textView = AppCompatTextView(context).apply { gravity = Gravity.CENTER }
    private var text = ""
    private var passwordShown = false
    private var listener: OnTextChangedListener? = null

    init {
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getText(): String = text

    fun setText(text: String) {
        this.text = text
        render()
        listener?.onTextChanged(text)
    }

    fun showPassword() {
        passwordShown = true
        render()
    }

    fun hidePassword() {
        passwordShown = false
        render()
    }

    /** Redraws the text when the screen comes back. */
    fun onResume() {
        render()
    }

    fun setOnTextChangedListener(listener: OnTextChangedListener) {
        this.listener = listener
    }

    private fun render() {
        textView.text = if (passwordShown) text else BULLET.repeat(text.length)
    }

    private companion object {
        const val BULLET = "\u2022"
    }
}
