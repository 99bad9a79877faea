package app.datasource.remote

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.NoDataResponse

/**
 * The check has no payload: success maps to Unit.
 */
class CheckMpValidityMapper : ResponseMapper<NoDataResponse, Unit, Unit>() {
    override fun translate(inModel: NoDataResponse) = Unit
}
