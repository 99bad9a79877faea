/*
 * Models the data payload of an offers response, supplied as the generic type to
 * BasePublicAPIResponse. The payload carries three separate lists, of categories, offers and
 * banners, and each offer reuses the same Category type for its own categories.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.loyalty.enums.LoyaltyOfferRelevance
import com.dravono.bnext.loyalty.enums.LoyaltyOfferTypes

class PayleadOffersResponse: BasePublicAPIResponse<PayleadOffersResponse.Data> () {
    /**
     * Every property here and in the nested types is nullable, so any field or list may be absent
     * and readers must supply their own defaults.
     */
    data class Data(
        val categoryList: List<Category>?,
        val payleadOffersList: List<PayleadOffer>?,
        val bannerList: List<Banner>?,
    ) {
        data class Category(
            val categoryId: String?,
            val categoryType: String?,
            val categoryName: String?
        )

        data class PayleadOffer(
            val id: String?,
            val offerTitle: String?,
            val offerSubtitle: String?,
            val merchantName: String?,
            val imageUrl: String?,
            val iconUrl: String?,
            val offerType: LoyaltyOfferTypes?,
            val offerLevel: LoyaltyOfferRelevance?,
            val isConsumed: Boolean?,
            val categories: List<Category>?
        )

        data class Banner(
            val bannerTitle: String?,
            val bannerDescription: String?,
            val bannerButtonTitle: String?,
            val bannerImage: String?,
            val bannerUrl: String?
        )
    }
}
