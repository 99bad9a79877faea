/*
 * Holds one full-width, inline-styled support button. setOnSomethingWrongClickListener routes the
 * button's clicks to the listener's onHelpClicked, and setTransaction stores the transaction the
 * row belongs to.
 */
package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dravono.bnext.R
import com.dravono.bnext.architecture.models.local.TransactionsData

/** "Something wrong with this movement?" row under a transaction: one inline button that asks for help. */
class TransactionSomethingWrongView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface SomethingWrongListener {
        fun onHelpClicked()
    }

    private val button = BnextButtonView(context).apply {
        setText(R.string.button_caption_contact_support)
        applyInlineStyle()
    }

    private var transaction: TransactionsData.SingleTransaction? = null

    init {
        // The button matches the frame's width.
        addView(button, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun setTransaction(transaction: TransactionsData.SingleTransaction?) {
        this.transaction = transaction
    }

    fun setOnSomethingWrongClickListener(listener: SomethingWrongListener) {
        button.setBnextOnClickListener { listener.onHelpClicked() }
    }
}
