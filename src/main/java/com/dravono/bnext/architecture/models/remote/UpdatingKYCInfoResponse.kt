/*
 * Models a KYC update response with a status, a title and a mutable message.
 */
package com.dravono.bnext.architecture.models.remote

class UpdatingKYCInfoResponse : BasePublicAPIResponse<UpdatingKYCInfoResponse.UpdatingKYCInfoResponseData>() {
    data class UpdatingKYCInfoResponseData(val status: String, val title: String, var message: String)
}
