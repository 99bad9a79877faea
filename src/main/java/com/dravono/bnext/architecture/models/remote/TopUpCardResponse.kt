/*
 * Models a top-up card response: token uuid, brand, last digits and alias, each possibly null.
 */
package com.dravono.bnext.architecture.models.remote

class TopUpCardResponse : BasePublicAPIResponse<TopUpCardResponse.TopUpCardResponseData>() {

    data class TopUpCardResponseData(
        val tokenUuid: String?,
        val brand: String?,
        val lastDigits: String?,
        val alias: String?
    )
}
