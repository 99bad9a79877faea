package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.GetAuxDocumentStatusData
import com.dravono.bnext.architecture.models.remote.GetAuxDocumentStatusResponse

/**
 * The state, type and path of the additional document sent for the identity check.
 */
class GetAuxDocumentStatusMapper : ResponseMapper<GetAuxDocumentStatusResponse, GetAuxDocumentStatusData, Unit>() {
    override fun translate(inModel: GetAuxDocumentStatusResponse) =
        GetAuxDocumentStatusData(inModel.status, inModel.type, inModel.path)
}
