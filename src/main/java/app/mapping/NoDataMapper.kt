package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.remote.NoDataResponse

/**
 * No payload: a successful response maps to Unit.
 */
class NoDataMapper : ResponseMapper<NoDataResponse, Unit, Unit>() {
    override fun translate(inModel: NoDataResponse) = Unit
}
