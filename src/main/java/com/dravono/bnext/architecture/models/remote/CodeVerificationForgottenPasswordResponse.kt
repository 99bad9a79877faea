/*
 * Payload holds one verification id from the forgotten-password code check, declared non-null.
 */
package com.dravono.bnext.architecture.models.remote

class CodeVerificationForgottenPasswordResponse : BasePublicAPIResponse<CodeVerificationForgottenPasswordResponse.CodeVerificationResponseData>() {
    data class CodeVerificationResponseData(val verificationId: String)
}
