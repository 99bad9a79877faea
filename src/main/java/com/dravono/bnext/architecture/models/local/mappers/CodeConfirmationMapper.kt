package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.CodeConfirmationData
import com.dravono.bnext.architecture.models.remote.CodeConfirmationResponse

/**
 * This class is in charge of mapping the SMS confirmation API response to the app logic data model.
 */
class CodeConfirmationMapper : ResponseMapper<CodeConfirmationResponse, CodeConfirmationData, Unit>() {
    /**
     * Missing data reads as a user that does not exist, with an empty temporary token.
     */
    override fun translate(inModel: CodeConfirmationResponse): CodeConfirmationData {
        return CodeConfirmationData(
            userExists = inModel.data?.userExists ?: false,
            temporaryToken = inModel.data?.temporaryToken ?: "",
        )
    }
}
