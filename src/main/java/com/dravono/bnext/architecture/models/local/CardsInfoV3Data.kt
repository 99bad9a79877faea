/*
 * Summarizes card counts, the cost of a card and whether the user may request another card.
 */
package com.dravono.bnext.architecture.models.local

data class CardsInfoV3Data(
    val cardsInUse: Int,
    val freeCardsAvailable: Int,
    val cardCost: Double,
    val userCanRequestNewCard: Boolean
)
