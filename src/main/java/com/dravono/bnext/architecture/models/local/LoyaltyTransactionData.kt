/*
 * Plain data holders for a dated group of loyalty transactions, where each entry carries merchant
 * display text, a cashback amount and a status, with defaults for every field.
 */
package com.dravono.bnext.architecture.models.local

import com.dravono.bnext.loyalty.enums.LoyaltyTransactionStatus
import java.util.Date

data class LoyaltyTransactionData(
    val date: Date? = Date(),
    val transactions:List<LoyaltyTransaction> = listOf(),
){

    data class LoyaltyTransaction(
        val id: String = "",
        val iconUrl: String = "",
        val merchantName: String = "",
        val subtitle: String = "",
        val cashback: PublicApiAmountData = PublicApiAmountData(),
        val status: LoyaltyTransactionStatus = LoyaltyTransactionStatus.UNKNOWN,
    )

    companion object {
        /**
         * As a java.text date pattern this gives a two-digit day and the full month name, for
         * example 05 March in an English locale.
         */
        const val PAYLEAD_TRANSACTION_DATE_FORMAT = "dd MMMM"
    }
}
