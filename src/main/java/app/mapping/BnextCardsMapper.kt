package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.BnextCardsResponse

/**
 * The response is the data model itself: it is passed on as it is.
 */
class BnextCardsMapper : ResponseMapper<BnextCardsResponse, BnextCardsResponse, Unit>() {
    override fun translate(inModel: BnextCardsResponse): BnextCardsResponse = inModel
}
