package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.viacash.common.entities.ViaCashPendingOrdersResponse

/**
 * The response is the data model itself: it is passed on as it is.
 */
class PendingOrdersMapper : ResponseMapper<ViaCashPendingOrdersResponse, ViaCashPendingOrdersResponse, Unit>() {
    override fun translate(inModel: ViaCashPendingOrdersResponse): ViaCashPendingOrdersResponse = inModel
}
