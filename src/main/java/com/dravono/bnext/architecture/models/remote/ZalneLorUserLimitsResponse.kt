/*
 * Models a user-limits response whose payload gives the minimum amount, separate maximums for
 * sender and receiver, and running totals, with every level nullable so callers must null-check
 * each step down.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorUserLimitsResponse :
    BasePublicAPIResponse<ZalneLorUserLimitsResponse.ZalneLorMexicanUserLimitsResponseData>() {
    data class ZalneLorMexicanUserLimitsResponseData(
        val minimumAmount: PublicApiAmountResponse?,
        val maximumAmount: MaximumAmount?,
        val totalAmounts: TotalAmountsData?
    ) {
        data class MaximumAmount(
            val sender: PublicApiAmountResponse?,
            val receiver: PublicApiAmountResponse?,
        )

        /**
         * Daily and monthly each pair the amount already used with its cap, while transfer holds a
         * single amount.
         */
        data class TotalAmountsData(
            val transfer: PublicApiAmountResponse?,
            val daily: CurrentAmountData?,
            val monthly: CurrentAmountData?
        )

        data class CurrentAmountData(
            val current: PublicApiAmountResponse?,
            val maximum: PublicApiAmountResponse?
        )
    }
}
