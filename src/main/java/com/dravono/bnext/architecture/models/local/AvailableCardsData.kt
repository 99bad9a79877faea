/*
 * Caches the card catalog in a process-wide singleton, split by role into standard and premium
 * lists, with a three-minute freshness window. Callers check isDirty to decide whether to reload,
 * then pass the full result to setCards, which replaces both lists and the timestamp together.
 */
package com.dravono.bnext.architecture.models.local

import java.util.concurrent.TimeUnit

object AvailableCardsData {

    data class CardData(
        val code: String?,
        val name: String?,
        val description: String?,
        val prodType: String?,
        val availableRole: String?,
        val images: List<CardImage>?,
        val amount: Double?,
        val currency: String?,
        val priceType: String?,
        val durationTime: Duration?
    ){
        companion object {
            const val CARD_CODE_STANDARD_PINK = "BNEXT_STANDARD_PINK_CARD"
            const val CARD_CODE_VIRTUAL = "BNEXT_VIRTUAL_CARD"
        }
    }

    data class CardImage(
        val imageType: String,
        val route: String
    ) {
        companion object {
            const val IMAGE_TYPE_CARD_REQUESTED = "CARD_REQUESTED"
            const val IMAGE_TYPE_CARD_ACTIVE = "CARD_ACTIVE"
            const val IMAGE_TYPE_CARD_SENT = "CARD_SENT"
            const val IMAGE_TYPE_CARD_LOCKED = "CARD_LOCKED"
            const val IMAGE_TYPE_CARD_REALISTIC = "CARD_REALISTIC"
            const val IMAGE_TYPE_CARD_DETAILS = "CARD_DETAILS"
            const val IMAGE_TYPE_CARD_DETAIL_APPLE_PAY = "CARD_DETAIL_APPLE_PAY"
        }
    }

    data class Duration(
        val time: Int,
        val period: String
    )

    /**
     * Zero means never loaded, so isDirty stays true until the first setCards.
     */
    private var lastRequested: Long = 0
    private val expirationTime = TimeUnit.MINUTES.toMillis(3)

    var standardCards: List<CardData> = emptyList()
        private set
    var premiumCards: List<CardData> = emptyList()
        private set

    /**
     * Example: after setCards at 1,000,000 ms, this turns true from 1,180,001 ms on (a 180,000 ms
     * window); an empty role list keeps it true regardless of time.
     */
    fun isDirty(): Boolean {
        return (System.currentTimeMillis() - lastRequested > expirationTime) || standardCards.isEmpty() || premiumCards.isEmpty()
    }

    fun setCards(cards: List<CardData>) {
        // Roles are matched exactly, so cards with a null or any other role end up in neither
        // list.
        standardCards = cards.filter { it.availableRole == "USER" }
        premiumCards = cards.filter { it.availableRole == "PREMIUM" }

        lastRequested = System.currentTimeMillis()
    }
}
