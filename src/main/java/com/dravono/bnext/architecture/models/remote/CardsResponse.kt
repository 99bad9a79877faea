/*
 * Models the reply listing saved top-up cards. populateCards() turns each token into a CardElement
 * and assigns the whole list to the shared Cards.INSTANCE, replacing whatever list it held before.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.CardElement
import com.dravono.bnext.architecture.models.local.CardType
import com.dravono.bnext.architecture.models.local.Cards

/**
 * The user's saved top-up cards (tokens). populateCards() puts them in Cards.INSTANCE, where the
 * top-up screen and the card sheets read them.
 */
class CardsResponse : BasePublicAPIResponse<List<CardsResponse.TopupToken>>() {
    class TopupToken {
        var tokenUuid: String? = null
        var uuid: String? = null
        var brand: String? = null
        var lastDigits: String? = null
        var alias: String? = null
        var automatic: Boolean = false
    }

    fun populateCards() {
        Cards.INSTANCE.cardList = data.orEmpty().mapIndexed { index, token ->
            CardElement(CardType.values().firstOrNull { it.name == token.brand?.uppercase() } ?: CardType.UNKNOWN).apply {
                this.token = token.tokenUuid
                // A token without its own uuid falls back to its token uuid.
                this.uuid = token.uuid ?: token.tokenUuid
                this.name = token.brand
                this.lastDigits = token.lastDigits
                this.alias = token.alias
                this.isUsedForAutotopup = token.automatic
                // The id is the card's position in the reply, so ids run from 0 to n-1 and change
                // whenever the server's order changes.
                this.id = index
            }
        }
    }
}
