/*
 * A LinearLayout that inflates a data-binding layout for a transaction category. It hands the
 * category object straight to the binding, which renders it.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.databinding.TransactionCategoryBinding
import com.dravono.bnext.architecture.models.local.TransactionsData

class TransactionCategoryView constructor(
    context: Context?,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * This field is public, so callers can reach the bound views directly. It is assigned during
     * init.
     */
    lateinit var binding: TransactionCategoryBinding

    init {
        inflateBinding()
    }

    fun inflateBinding() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = TransactionCategoryBinding.inflate(inflater, this, true)
    }

    /**
     * The whole category object goes to the binding variable. Field-level rendering lives in the
     * layout's binding expressions.
     */
    fun setCategory(category: TransactionsData.SingleTransactionDataCategory) {
        binding.setCategory(category)
    }
}
