/*
 * Remote response whose data holds a non-null signId and url.
 */
package com.dravono.bnext.architecture.models.remote

class AcceptAgreementResponse : BasePublicAPIResponse<AcceptAgreementResponse.AcceptAgreementResponseData>() {

    data class AcceptAgreementResponseData constructor(
        val signId: String,
        val url: String
    )
}
