/*
 * Response envelope whose data holds one holder's token balance, fiat balance and a from/to rate.
 */
package com.dravono.bnext.architecture.models.remote

class ICOPositionResponse : BasePublicAPIResponse<ICOPositionResponse.ICOPositionResponseData>() {
    data class ICOPositionResponseData(
        val holderUuid: String,
        val tokenBalance: PublicApiAmountResponse,
        val fiatBalance: PublicApiAmountResponse,
        val rate: ICOPositionRate,
    )

    /**
     * Rate given as a pair of amounts.
     */
    data class ICOPositionRate(
        val from: PublicApiAmountResponse,
        val to: PublicApiAmountResponse,
    )
}
