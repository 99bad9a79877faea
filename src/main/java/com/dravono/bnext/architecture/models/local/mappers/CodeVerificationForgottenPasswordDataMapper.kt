package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.CodeVerificationData
import com.dravono.bnext.architecture.models.remote.CodeVerificationForgottenPasswordResponse

/**
 * This class is in charge of mapping the forgotten password code verification API response to the app logic data model.
 */
class CodeVerificationForgottenPasswordDataMapper: ResponseMapper<CodeVerificationForgottenPasswordResponse, CodeVerificationData, Unit>() {
    /**
     * The verificationId fills the same field that the code verification mapper fills with its
     * token.
     */
    override fun translate(inModel: CodeVerificationForgottenPasswordResponse): CodeVerificationData {
        return CodeVerificationData(
            inModel.data?.verificationId ?: "",
        )
    }
}
