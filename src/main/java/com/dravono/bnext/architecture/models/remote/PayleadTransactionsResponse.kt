/*
 * Describes a public API response whose payload is a list of days, each pairing a date string with
 * that day's loyalty transactions; every field may be null.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.loyalty.enums.LoyaltyTransactionStatus

class PayleadTransactionsResponse : BasePublicAPIResponse<List<PayleadTransactionsResponse.Data>>() {
    companion object {
        /**
         * Pattern for Data.date: a four-digit year, then month and day, separated by hyphens.
         */
        const val PAYLEAD_TRANSACTION_DATE_FORMAT = "yyyy-MM-dd"
    }

    data class Data(
        val date: String?,
        val transactions: List<PayleadTransaction>?
    ) {
        /**
         * One summary row per transaction; its id can be used to request the detail response.
         */
        data class PayleadTransaction(
            val id: String?,
            val iconUrl: String?,
            val merchantName: String?,
            val subtitle: String?,
            val cashback: PublicApiAmountResponse?,
            val status: LoyaltyTransactionStatus?
        )
    }
}
