/*
 * Converts a remote offers response into the local loyalty offers model, replacing every missing
 * value with a neutral default so the result holds no nulls. The translate override reads the
 * response data once and builds the categories, the offers and a single banner from it. Categories
 * are mapped the same way both at top level and inside each offer.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.LoyaltyOffersData
import com.dravono.bnext.architecture.models.remote.PayleadOffersResponse
import com.dravono.bnext.loyalty.enums.LoyaltyOfferRelevance
import com.dravono.bnext.loyalty.enums.LoyaltyOfferTypes

class LoyaltyOffersTranslator : ResponseMapper<PayleadOffersResponse, LoyaltyOffersData, Unit>() {
    override fun translate(inModel: PayleadOffersResponse): LoyaltyOffersData {
        val data = inModel.data
        // A null data or null list yields empty lists and a banner whose five strings are all
        // empty, rather than a failure.
        val result = LoyaltyOffersData(
            data?.categoryList?.map {
                // A null element still produces a Category with empty strings, so a category list
                // of [null] maps to one blank category.
                LoyaltyOffersData.Category(
                    it?.categoryType ?: "",
                    it?.categoryName ?: ""
                )
            } ?: emptyList(),
            data?.payleadOffersList?.map {
                // Null elements also produce an offer with every field defaulted, so the offer
                // count matches the response. A missing type falls back to OTHER, a missing
                // relevance falls back to NORMAL, and a missing consumed flag counts as not
                // consumed.
                LoyaltyOffersData.LoyaltyOffer(
                    it?.id ?: "",
                    it?.offerTitle ?: "",
                    it?.offerSubtitle ?: "",
                    it?.merchantName ?: "",
                    it?.imageUrl ?: "",
                    it?.iconUrl ?: "",
                    it?.offerType ?: LoyaltyOfferTypes.OTHER,
                    it?.offerLevel ?: LoyaltyOfferRelevance.NORMAL,
                    it?.isConsumed ?: false,
                    categories = it?.categories?.map { cat ->
                        LoyaltyOffersData.Category(
                            cat?.categoryType ?: "",
                            cat?.categoryName ?: ""
                        )
                    } ?: emptyList(),
                )
            } ?: emptyList(),
            // only the first banner is shown
            LoyaltyOffersData.Banner(
                data?.bannerList?.getOrNull(0)?.bannerImage ?: "",
                data?.bannerList?.getOrNull(0)?.bannerTitle ?: "",
                data?.bannerList?.getOrNull(0)?.bannerDescription ?: "",
                data?.bannerList?.getOrNull(0)?.bannerButtonTitle ?: "",
                data?.bannerList?.getOrNull(0)?.bannerUrl ?: "",
            )
        )
        return result
    }

}
