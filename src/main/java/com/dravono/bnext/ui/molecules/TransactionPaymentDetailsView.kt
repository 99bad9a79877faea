/*
 * A LinearLayout that inflates a payment-details binding. It shows a transaction's funds-confirmed
 * timestamp, reformatted as a date, in its description view.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.TransactionPaymentDetailsBaseBinding
import app.navigation.DateFormatter
import com.dravono.bnext.architecture.models.local.TransactionsData

class TransactionPaymentDetailsView constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : LinearLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: TransactionPaymentDetailsBaseBinding
    private lateinit var transaction: TransactionsData.SingleTransaction

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        inflateBinding(context)
    }

    fun inflateBinding(context: Context) {
        binding = TransactionPaymentDetailsBaseBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    /**
     * The transaction is stored, and the description is written only when fundsConfirmedAt is
     * non-empty. Otherwise the earlier text stays. The input must match the ISO-style pattern with
     * milliseconds and a literal trailing Z. The output is day, abbreviated month name and
     * four-digit year.
     */
    fun setTransaction(transaction: TransactionsData.SingleTransaction) {
        this.transaction = transaction
        if (!transaction.data.fundsConfirmedAt.isNullOrEmpty()) {
            binding.description.text = DateFormatter.reformat(
                transaction.data.fundsConfirmedAt,
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd MMM yyyy"
            )
        }
    }
}
