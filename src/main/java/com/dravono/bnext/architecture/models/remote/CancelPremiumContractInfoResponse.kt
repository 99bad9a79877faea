/*
 * Holds subscription-cancellation dates, a day count and money amounts, mapped from snake_case
 * JSON keys through @SerializedName on top of BaseErrorResponse.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class CancelPremiumContractInfoResponse : BaseErrorResponse() {

    @SerializedName("date_init")
    var subscriptionInitDate: String? = ""

    @SerializedName("days_since_contract")
    var subscriptionDays: Int? = 0

    @SerializedName("date_next_payment")
    var subscriptionNextPayment: String? = ""

    @SerializedName("contract_end")
    var subscriptionEndDate: String? = ""

    @SerializedName("reimbursement")
    var reimbursement: Double? = null

    @SerializedName("penalty_cost")
    var penaltyCost: Double? = null

    @SerializedName("net_reimbursement")
    var netReimbursement: Double? = null

    /**
     * Runs after the property initializers, so the three amounts start at 0.0, not null, and keys
     * missing from the JSON leave 0.0.
     */
    init {
        reimbursement = 0.0
        penaltyCost = 0.0
        netReimbursement = 0.0
    }
}
