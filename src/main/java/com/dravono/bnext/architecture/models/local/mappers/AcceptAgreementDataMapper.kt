package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.AcceptAgreementData
import com.dravono.bnext.architecture.models.remote.AcceptAgreementResponse

/**
 * Maps the accept agreement response to the app logic data model, using empty strings for missing fields.
 */
class AcceptAgreementDataMapper : ResponseMapper<AcceptAgreementResponse, AcceptAgreementData, Unit>() {
    /**
     * Each field falls back to "" on its own, so a missing data block gives both fields empty.
     */
    override fun translate(inModel: AcceptAgreementResponse): AcceptAgreementData {
        return AcceptAgreementData(
            signId = inModel.data?.signId ?: "",
            url = inModel.data?.url ?: ""
        )
    }
}
