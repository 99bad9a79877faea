package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.viacash.common.entities.ViaCashUserLimitsResponse

/**
 * The response is the data model itself: it is passed on as it is.
 */
class UserLimitsMapper : ResponseMapper<ViaCashUserLimitsResponse, ViaCashUserLimitsResponse, Unit>() {
    override fun translate(inModel: ViaCashUserLimitsResponse): ViaCashUserLimitsResponse = inModel
}
