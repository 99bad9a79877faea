/*
 * Shows a transaction category as a text view. setCategory puts the category name in the text,
 * uses its title colour as the text colour and uses its colour as the fill of a rounded
 * background. Both colours arrive as strings and go through parseColor.
 */
package com.dravono.bnext.ui.atoms

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.dravono.bnext.architecture.models.local.TransactionsData

/** Rounded label showing a transaction category's name in its colours. */
class BnextCategoryLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val h = dp(8)
        val v = dp(4)
        setPadding(h, v, h, v)
    }

    fun setCategory(category: TransactionsData.SingleTransactionDataCategory) {
        text = category.bnextCategoryName
        // A missing or unparseable title colour leaves the current text colour unchanged.
        parseColor(category.titleColor)?.let { setTextColor(it) }
        background = GradientDrawable().apply {
            cornerRadius = dp(12).toFloat()
            setColor(parseColor(category.color) ?: Color.TRANSPARENT)
        }
    }

    /**
     * Returns null for null, blank, or any string Color.parseColor rejects by throwing; for
     * example "#FF0000" gives opaque red.
     */
    private fun parseColor(value: String?): Int? =
        value?.takeIf { it.isNotBlank() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
