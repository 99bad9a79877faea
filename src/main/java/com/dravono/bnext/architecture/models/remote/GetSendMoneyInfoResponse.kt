/*
 * Response envelope whose data carries optional minimum and maximum send-money amounts, either of
 * which may be null.
 */
package com.dravono.bnext.architecture.models.remote

class GetSendMoneyInfoResponse : BasePublicAPIResponse<GetSendMoneyInfoResponse.GetSendMoneyInfoResponseData>() {
    data class GetSendMoneyInfoResponseData(
        val minAmount: PublicApiAmountResponse?,
        val maxAmount: PublicApiAmountResponse?,
    )
}
