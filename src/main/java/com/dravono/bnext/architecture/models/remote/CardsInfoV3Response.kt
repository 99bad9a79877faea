/*
 * Reports physical card usage: cards in use, free cards left, card cost and whether another may be
 * requested.
 */
package com.dravono.bnext.architecture.models.remote

class CardsInfoV3Response : BasePublicAPIResponse<CardsInfoV3Response.PhysicalCardsInfoV3ResponseData>() {
    data class PhysicalCardsInfoV3ResponseData(
        val cardsInUse: Int?,
        val freeCardsAvailable: Int?,
        val cardCost: Double?,
        val userCanRequestNewCard: Boolean?
    )
}
