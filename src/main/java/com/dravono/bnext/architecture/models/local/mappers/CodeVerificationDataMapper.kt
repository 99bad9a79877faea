package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.remote.CodeVerificationResponse

/**
 * This class is in charge of mapping the code verification API response to the app logic data model.
 */
class CodeVerificationDataMapper : ResponseMapper<CodeVerificationResponse, CodeVerificationData, Unit>() {
    /**
     * The verification token is passed by position. A missing data block yields an empty token.
     */
    override fun translate(inModel: CodeVerificationResponse): CodeVerificationData {
        return CodeVerificationData(
            inModel.data?.verificationToken ?: "",
        )
    }
}
