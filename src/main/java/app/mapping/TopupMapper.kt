package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.TopupResponse

/**
 * The response is the data model itself: it is passed on as it is.
 */
class TopupMapper : ResponseMapper<TopupResponse, TopupResponse, Unit>() {
    override fun translate(inModel: TopupResponse): TopupResponse = inModel
}
