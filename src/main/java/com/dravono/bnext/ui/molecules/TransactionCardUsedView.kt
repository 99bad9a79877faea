/*
 * A ConstraintLayout that shows the card used for a transaction. It inflates a data-binding
 * layout, and setCard fills its variables from a card object.
 */
package com.dravono.bnext.ui.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TransactionCardUsedBinding
import com.dravono.bnext.architecture.models.local.BnextCardData

class TransactionCardUsedView constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private lateinit var binding: TransactionCardUsedBinding

    init {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        binding = TransactionCardUsedBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
    }

    /**
     * A null card clears the title, subtitle and amount and sets isSelected to false. A card whose
     * cardType equals "PHYSICAL" shows cardNumber as the amount. Any other type, or a null card,
     * falls to cardPan, which for a null card gives null. The subtitle receives the card image
     * URL.
     */
    fun setCard(card: BnextCardData.BnextCard?) {
        binding.title = card?.cardDescription
        binding.subtitle = card?.cardImageUrl
        binding.isSelected = card != null
        binding.amount = if (card?.cardType == "PHYSICAL") {
            card.cardNumber
        } else {
            card?.cardPan
        }
    }
}
