package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.CancelReasonsData
import com.dravono.bnext.architecture.models.remote.CancelReasonsResponse

/**
 * The reasons offered for closing the account, as key and text; none when the data is missing.
 */
class CancelReasonsMapper : ResponseMapper<CancelReasonsResponse, CancelReasonsData, Unit>() {
    override fun translate(inModel: CancelReasonsResponse) =
        CancelReasonsData(inModel.data.orEmpty().map { CancelReasonsData.CancelReason(it.key, it.value) })
}
