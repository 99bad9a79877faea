/*
 * Holds the card products returned in a public API response: the shared base response carries a
 * list of entries, and each entry has its images, price and an optional duration.
 */
package com.dravono.bnext.architecture.models.remote

class AvailableCardsResponse : BasePublicAPIResponse<List<AvailableCardsResponse.AvailableCardsResponseData>>() {
    data class AvailableCardsResponseData(
        val code: String,
        val name: String,
        val description: String,
        val prodType: String,
        val availableRole: String,
        val images: List<CardImage>,
        val price: PublicApiAmountResponse,
        val priceType: String?,
        val duration: Duration?
    ) {
        data class CardImage(
            val imageType: String,
            val route: String
        )
        
        /**
         * Pairs a numeric time with a period string; an entry may have no Duration at all.
         */
        data class Duration(
            val time: Int,
            val period: String
        )
    }
}
