/*
 * Models external transfer amount limits, carried as the Data payload of BasePublicAPIResponse;
 * any limit may be null.
 */
package com.dravono.bnext.architecture.models.remote

class ExternalTransferLimitsResponse : BasePublicAPIResponse<ExternalTransferLimitsResponse.Data>() {
    data class Data(
        val minAmount: PublicApiAmountResponse?,
        val maxAmount: PublicApiAmountResponse?,
        val dailyLimit: PublicApiAmountResponse?,
        val monthlyLimit: PublicApiAmountResponse?
    )
}
