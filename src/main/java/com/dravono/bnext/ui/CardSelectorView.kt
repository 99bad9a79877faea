/*
 * A horizontal row of a brand logo and a label that tracks one selected card. Setting selectedCard
 * re-renders the row. A tap builds a popup from Cards.INSTANCE.cardList plus a NEW_CARD entry;
 * choosing an entry sets the card and calls the selection listener. A long press hands a saved
 * card to the options listener. Each listener slot holds one listener, which is replaced on every
 * set.
 */
package com.dravono.bnext.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.dravono.bnext.architecture.models.local.CardElement
import com.dravono.bnext.architecture.models.local.CardType
import com.dravono.bnext.architecture.models.local.Cards

/**
 * The top-up card in use: its brand logo and its alias or last digits. A tap lists the saved cards
 * (Cards.INSTANCE) and a new card to choose from; a long press on a saved card asks for its options.
 */
class CardSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val logoView = ImageView(context)
    private val nameView = TextView(context)
    private var listener: ((CardElement) -> Unit)? = null
    private var moreOptionsListener: ((CardElement) -> Unit)? = null

    var selectedCard: CardElement? = null
        set(value) {
            field = value
            render(value)
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(logoView)
        // Zero width with weight 1 lets the label take the space left after the logo.
        addView(nameView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        setOnClickListener { showChoices() }
        // A long press on a saved card opens its options (alias, removal).
        setOnLongClickListener {
            val card = selectedCard
            // Nothing selected, or the new-card entry, has no options, so the long press is not
            // consumed.
            if (card == null || card.type == CardType.NEW_CARD) return@setOnLongClickListener false
            moreOptionsListener?.invoke(card)
            // The press counts as consumed only when an options listener exists.
            moreOptionsListener != null
        }
    }

    fun setOnCardSelectedListener(listener: (CardElement) -> Unit) {
        this.listener = listener
    }

    fun setOnMoreOptionsListener(listener: (CardElement) -> Unit) {
        this.moreOptionsListener = listener
    }

    private fun render(card: CardElement?) {
        // A null card renders as the new-card entry.
        val type = card?.type ?: CardType.NEW_CARD
        logoView.setImageResource(type.logoResourceId)
        nameView.text = cardLabel(card)
    }

    private fun cardLabel(card: CardElement?): String {
        val type = card?.type ?: CardType.NEW_CARD
        // For example, a saved card with alias "Travel" shows "Travel". Without an alias it shows
        // the brand name, four dots and its last digits. With null last digits it shows only the
        // brand name and the dots.
        if (type == CardType.NEW_CARD) return context.getString(type.brandNameResourceId)
        val alias = card?.alias
        return if (!alias.isNullOrBlank()) alias
        else context.getString(type.brandNameResourceId) + " •••• " + (card?.lastDigits ?: "")
    }

    private fun showChoices() {
        // The + operator builds a new list on each tap, so item ids stay valid indexes into it
        // even if the saved list changes while the menu is open.
        val choices = (Cards.INSTANCE.cardList ?: emptyList()) + CardElement(CardType.NEW_CARD)
        val menu = PopupMenu(context, this)
        // Each item id is its index into choices, which the click handler uses to find the card.
        choices.forEachIndexed { index, card -> menu.menu.add(0, index, index, cardLabel(card)) }
        menu.setOnMenuItemClickListener { item ->
            val card = choices[item.itemId]
            selectedCard = card
            listener?.invoke(card)
            true
        }
        menu.show()
    }
}
