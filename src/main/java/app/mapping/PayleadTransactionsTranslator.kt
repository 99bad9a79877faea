/*
 * Maps the loyalty transactions response to a list of days, one per server entry in the order
 * received; a missing data list gives an empty list. Every missing field gets a default, so the
 * only value left null in the result is a date that could not be read.
 */
package app.mapping

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.LoyaltyTransactionData
import com.dravono.bnext.loyalty.enums.LoyaltyTransactionStatus
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.PayleadTransactionsResponse
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The loyalty transactions grouped by day (the day read as yyyy-MM-dd; null when unreadable).
 */
class PayleadTransactionsTranslator : ResponseMapper<PayleadTransactionsResponse, List<LoyaltyTransactionData>, Unit>() {
    override fun translate(inModel: PayleadTransactionsResponse) = inModel.data.orEmpty().map { day ->
        LoyaltyTransactionData(
            date = day.date?.let {
                // A new SimpleDateFormat in the device locale is built for each day; runCatching
                // turns a ParseException into a null date, so one bad date does not fail the whole
                // list.
                runCatching { SimpleDateFormat(PayleadTransactionsResponse.PAYLEAD_TRANSACTION_DATE_FORMAT, Locale.getDefault()).parse(it) }.getOrNull()
            },
            transactions = day.transactions.orEmpty().map {
                LoyaltyTransactionData.LoyaltyTransaction(
                    id = it.id.orEmpty(),
                    iconUrl = it.iconUrl.orEmpty(),
                    merchantName = it.merchantName.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    cashback = it.cashback?.toPublicApiAmountData() ?: PublicApiAmountData(),
                    status = it.status ?: LoyaltyTransactionStatus.UNKNOWN
                )
            }
        )
    }
}
