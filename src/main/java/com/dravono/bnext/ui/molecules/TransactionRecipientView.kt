/*
 * A ConstraintLayout showing a transaction's recipient. It also sets a binding flag that controls
 * whether the category is shown.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TransactionRecipientBinding
import com.dravono.bnext.architecture.models.local.TransactionsData

class TransactionRecipientView: ConstraintLayout {
    private lateinit var binding: TransactionRecipientBinding
    // bnextCategory values for which isCategoryVisible can be set
    private val categoryCodes = listOf(
        41
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = TransactionRecipientBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    /**
     * A null data or recipient clears the text. isCategoryVisible is true only when the recipient
     * is non-blank and bnextCategory is in categoryCodes. For example, category 41 with a blank
     * recipient stays hidden.
     */
    fun setTransactionData(data: TransactionsData.SingleTransactionData?) {
        binding.recipient.text = data?.recipient
        binding.isCategoryVisible =
            data?.recipient?.isNotBlank() == true && categoryCodes.contains(data.bnextCategory)
    }
}
