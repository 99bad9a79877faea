/*
 * Converts the available-cards response into local card entries, turning each remote card, its
 * images, price and duration into local types and storing them through setCards.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.AvailableCardsData
import com.dravono.bnext.architecture.models.remote.AvailableCardsResponse

class AvailableCardsDataMapper : ResponseMapper<AvailableCardsResponse, AvailableCardsData, Unit>() {
    override fun translate(inModel: AvailableCardsResponse): AvailableCardsData {
        // The receiver is the AvailableCardsData name itself, not a newly built instance, so each
        // call replaces its cards through setCards and returns that same receiver.
        return AvailableCardsData
            .apply {
                // Null data gives an empty card list. A card whose duration is null becomes
                // Duration(time = 0, period = "").
                setCards(inModel.data?.map { cardData ->
                    AvailableCardsData.CardData(
                        code = cardData.code,
                        name = cardData.name,
                        description = cardData.description,
                        prodType = cardData.prodType,
                        availableRole = cardData.availableRole,
                        images = cardData.images.map { image ->
                            AvailableCardsData.CardImage(
                                imageType = image.imageType,
                                route = image.route
                            )
                        },
                        amount = cardData.price.amount,
                        currency = cardData.price.currency,
                        priceType = cardData.priceType,
                        durationTime = AvailableCardsData.Duration(
                            time = cardData.duration?.time ?: 0,
                            period = cardData.duration?.period ?: ""
                        )
                    )
                } ?: listOf())
            }
    }
}
