package com.dravono.bnext.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

/** The app's button. Clicks set through setBnextOnClickListener ignore a second tap that comes too quickly. */
class BnextButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    private var lastClickTime = 0L

    init {
        isAllCaps = false
    }

    fun setBnextOnClickListener(listener: View.OnClickListener) {
        setOnClickListener { view ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastClickTime >= DOUBLE_CLICK_INTERVAL_MS) {
                lastClickTime = now
                listener.onClick(view)
            }
        }
    }

    /** Text-only look for buttons placed inline within content. */
    fun applyInlineStyle() {
        backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        strokeWidth = 0
        elevation = 0f
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }

    private companion object {
        const val DOUBLE_CLICK_INTERVAL_MS = 500L
    }
}
