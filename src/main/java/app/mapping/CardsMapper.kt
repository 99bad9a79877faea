package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.CardsResponse

/**
 * The response is the data model itself: it is passed on as it is, its cards put in Cards.INSTANCE.
 */
class CardsMapper : ResponseMapper<CardsResponse, CardsResponse, Unit>() {
    override fun translate(inModel: CardsResponse): CardsResponse = inModel.also { it.populateCards() }
}
