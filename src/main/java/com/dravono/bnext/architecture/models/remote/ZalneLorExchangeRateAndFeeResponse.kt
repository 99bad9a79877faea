/*
 * Holds a rate-and-fee quote with its rate id, currencies, exchange rate and fee, where every
 * field is nullable, so callers must handle missing values.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorExchangeRateAndFeeResponse : BasePublicAPIResponse<ZalneLorExchangeRateAndFeeResponse.ZalneLorExchangeRateAndFeeResponseData>() {

    data class ZalneLorExchangeRateAndFeeResponseData(
        val transferOrderRateId: String?,
        val currencyFromUnit: String?,
        val currencyTo: String?,
        val exchangeRate: Double?,
        val fee: Fee?,
    ){
        /**
         * Here the fee carries only a percentage over the base amount.
         */
        data class Fee(
            val percentageOverBaseAmount: Double?
        )
    }
}
