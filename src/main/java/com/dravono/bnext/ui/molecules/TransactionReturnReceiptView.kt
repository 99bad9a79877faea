/*
 * A LinearLayout that inflates its receipt layout into itself at construction and exposes one hook
 * for clicks on that layout's button.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.TransactionReturnReceiptBinding

class TransactionReturnReceiptView : LinearLayout {
    lateinit var binding: TransactionReturnReceiptBinding

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Both constructors end here, so binding is already set by the time any caller can reach
     * setButtonListener.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    private fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = TransactionReturnReceiptBinding.inflate(inflater, this, true)
    }

    fun setButtonListener(listener: View.OnClickListener) {
        binding.button.setOnClickListener(listener)
    }
}
