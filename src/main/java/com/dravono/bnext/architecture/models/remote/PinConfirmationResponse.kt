/*
 * Describes the PIN confirmation response: a non-null exists flag and an optional temporary token.
 */
package com.dravono.bnext.architecture.models.remote

class PinConfirmationResponse : BasePublicAPIResponse<PinConfirmationResponse.PinConfirmationResponseData>() {
    data class PinConfirmationResponseData(
        val exists: Boolean,
        val temporaryToken: String?
    )
}
