/*
 * Carries a list of key/value cancellation reasons as the response payload.
 */
package com.dravono.bnext.architecture.models.remote

class CancelReasonsResponse :
    BasePublicAPIResponse<List<CancelReasonsResponse.CancelReasonResponseData>>() {
    data class CancelReasonResponseData(var key: String, var value: String)
}
