/*
 * Builds the local loyalty transaction detail from the remote response, replacing each missing
 * value with a fixed default before it reaches the local model.
 */
package app.mapping

import app.navigation.DateFormatter
import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionDetailData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.PayleadTransactionDetailResponse
import com.dravono.bnext.loyalty.enums.LoyaltyTransactionStatus

class PayleadTransactionDetailTranslator :
    ResponseMapper<PayleadTransactionDetailResponse, LoyaltyTransactionDetailData, Unit>() {

    /**
     * A null data block triggers every fallback at once: status becomes UNKNOWN, cashback becomes
     * 0.00 EUR, amountDays becomes 0, all strings become empty, and the category gets an empty
     * icon URL and an empty label.
     */
    override fun translate(inModel: PayleadTransactionDetailResponse): LoyaltyTransactionDetailData {
        // A missing creation date is passed to DateFormatter.parse as an empty string, so what
        // dateTime holds then depends on how that parser handles empty input.
        return LoyaltyTransactionDetailData(
            status = inModel.data?.status ?: LoyaltyTransactionStatus.UNKNOWN,
            cashback = inModel.data?.cashback?.toPublicApiAmountData() ?: PublicApiAmountData(
                amount = 0.00,
                currency = "EUR",
            ),
            cashbackAmountDays = inModel.data?.amountDays ?: 0,
            subtitle = inModel.data?.subtitle ?: "",
            merchantName = inModel.data?.merchantName ?: "",
            iconUrl = inModel.data?.iconUrl ?: "",
            category = LoyaltyTransactionDetailData.Category(
                iconUrl = inModel.data?.category?.iconUrl ?: "",
                label = inModel.data?.category?.label ?: "",
            ),
            dateTime = DateFormatter.parse(
                inModel.data?.creationDateTime ?: ""
            ),
        )
    }
}
