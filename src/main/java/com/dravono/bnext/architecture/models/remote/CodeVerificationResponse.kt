/*
 * Payload holds a single non-null verification token returned after code verification.
 */
package com.dravono.bnext.architecture.models.remote

class CodeVerificationResponse : BasePublicAPIResponse<CodeVerificationResponse.CodeVerificationResponseData>() {
    data class CodeVerificationResponseData(val verificationToken: String)
}
