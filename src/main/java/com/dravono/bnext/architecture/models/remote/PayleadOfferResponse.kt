/*
 * Models a loyalty offer response, with BasePublicAPIResponse parameterised by the nested Data
 * type, which holds offer text, rates, tier, banner and channel.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.loyalty.enums.LoyaltyOfferTypes

class PayleadOfferResponse : BasePublicAPIResponse<PayleadOfferResponse.Data>() {
    /**
     * Every field is nullable, so callers must handle any of them being absent.
     */
    data class Data(
            val imageUrl: String?,
            val iconUrl: String?,
            val merchantName: String?,
            val offerTitle: String?,
            val offerSubtitle: String?,
            val offerDescription: String?,
            val offerRate: Double?,
            val amountDays: Int?,
            val userTier: UserTier?,
            val offerDurationDate: String?,
            val banner: Banner?,
            val offerChannel: OfferChannel?,
            val offerType: LoyaltyOfferTypes?,
            val offerLegalTerms: String?,
            val offerUrl: String?) {

        data class UserTier(
                val userTierName: String?)

        /**
         * Groups the banner's image, texts, button label and link, each of which may be null on
         * its own.
         */
        data class Banner(
                val bannerImage: String?,
                val bannerTitle: String?,
                val bannerDescription: String?,
                val bannerButtonTitle: String?,
                val bannerUrl: String?)

        /**
         * BOTH is its own constant, not a combination of OFFLINE and ONLINE, so checks must match
         * it explicitly.
         */
        enum class OfferChannel {
            OTHER,
            OFFLINE,
            ONLINE,
            BOTH
        }

    }

}
