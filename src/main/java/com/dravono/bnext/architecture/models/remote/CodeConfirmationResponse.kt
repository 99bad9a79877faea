/*
 * Payload pairs a non-null user-exists flag with a non-null temporary token.
 */
package com.dravono.bnext.architecture.models.remote

class CodeConfirmationResponse : BasePublicAPIResponse<CodeConfirmationResponse.SmsConfirmationResponseData>() {
    data class SmsConfirmationResponseData(val userExists: Boolean, val temporaryToken: String)
}
