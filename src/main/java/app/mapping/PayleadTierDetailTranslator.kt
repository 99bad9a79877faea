/*
 * Turns a tier detail response into the local loyalty tier model, mapping the remote name to
 * title.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.LoyaltyTierDetailData
import com.dravono.bnext.architecture.models.remote.PayleadTierDetailResponse

class PayleadTierDetailTranslator :
    ResponseMapper<PayleadTierDetailResponse, LoyaltyTierDetailData, Unit>() {
    /**
     * When the data block or any single field is missing, the output gets an empty string, so
     * description, imageUrl and title are never null.
     */
    override fun translate(inModel: PayleadTierDetailResponse): LoyaltyTierDetailData {
        return LoyaltyTierDetailData(
            description = inModel.data?.descriptionCopies ?: "",
            imageUrl = inModel.data?.imageUrl ?: "",
            title = inModel.data?.name ?: "",
        )
    }
}
