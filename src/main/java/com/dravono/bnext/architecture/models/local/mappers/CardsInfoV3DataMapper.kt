package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.CardsInfoV3Data
import com.dravono.bnext.architecture.models.remote.CardsInfoV3Response

/**
 * This class is in charge of mapping the Cards Info V3 API response to the app logic data model.
 */
class CardsInfoV3DataMapper : ResponseMapper<CardsInfoV3Response, CardsInfoV3Data, Unit>() {

    /**
     * Map the response returned from the API to the data model in the app logic.
     * @param inModel(CardsInfoV3Response) - Model object with the API response.
     * @return CardsInfoV3Data - Data model with zero or false for every missing field.
     */
    override fun translate(inModel: CardsInfoV3Response): CardsInfoV3Data {
        // With no data every count is 0, the cost is 0.0 and a new card is never allowed. A zero
        // cost cannot be told apart from a free card.
        return CardsInfoV3Data(
            cardsInUse = inModel.data?.cardsInUse ?: 0,
            freeCardsAvailable = inModel.data?.freeCardsAvailable ?: 0,
            cardCost = inModel.data?.cardCost ?: 0.0,
            userCanRequestNewCard = inModel.data?.userCanRequestNewCard ?: false
        )
    }
}
