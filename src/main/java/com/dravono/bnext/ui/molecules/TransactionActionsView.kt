/*
 * A LinearLayout that inflates a transaction-actions data-binding layout into itself when
 * constructed. All of its visible content comes from that layout.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.TransactionActionsBinding

class TransactionActionsView constructor(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    private lateinit var binding: TransactionActionsBinding

    init {
        inflateBinding(context)
    }

    /**
     * A null context makes the safe call yield null, and the cast to LayoutInflater then throws.
     * Calling this again attaches a second inflated copy and rebinds the field.
     */
    fun inflateBinding(context: Context?) {
        binding = TransactionActionsBinding.inflate(
            context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }
}
