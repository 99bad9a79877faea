/*
 * Describes the public API response for one loyalty transaction's detail, sent as the Data payload
 * of BasePublicAPIResponse; every field is nullable, so readers must handle missing values.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.loyalty.enums.LoyaltyTransactionStatus

class PayleadTransactionDetailResponse : BasePublicAPIResponse<PayleadTransactionDetailResponse.Data>() {
    data class Data(
        val status: LoyaltyTransactionStatus?,
        val cashback: PublicApiAmountResponse?,
        val amountDays: Int?,
        val subtitle: String?,
        val merchantName: String?,
        val iconUrl: String?,
        val category: Category?,
        val creationDateTime: String?
    ) {
        /**
         * The category's icon and label stay grouped, and the whole group may be absent.
         */
        data class Category(val iconUrl: String?, val label: String?)
    }
}
