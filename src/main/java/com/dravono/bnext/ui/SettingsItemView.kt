package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.dravono.bnext.R

/**
 * One tappable row of a settings or help menu: its label (android:text in the layout) and an
 * arrow; the screen sets what a tap does with setOnClickListener.
 */
class SettingsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply { setTextAppearance(R.style.BnextUiToolkitText_Body_S) }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (PADDING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        isClickable = true
        isFocusable = true
        addView(label, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(TextView(context).apply { text = ARROW })
        val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        try {
            label.text = typedArray.getText(0)
        } finally {
            typedArray.recycle()
        }
    }

    private companion object {
        const val PADDING_DP = 16
        const val ARROW = "\u203A"
    }
}
