/*
 * Models an external transfer fee: whether it applies, and its amount; both nullable.
 */
package com.dravono.bnext.architecture.models.remote

class ExternalTransferPriceResponse : BasePublicAPIResponse<ExternalTransferPriceResponse.Data>() {
    data class Data(
        val feeApplication: Boolean?,
        val feeAmount: PublicApiAmountResponse?
    )
}
