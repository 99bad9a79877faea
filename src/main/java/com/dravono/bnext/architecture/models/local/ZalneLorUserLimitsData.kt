/*
 * Holds a user's amount limits as nested values that may each be null: a minimum, sender and
 * receiver maximums, and transfer, daily and monthly totals.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorUserLimitsData(
    val minimumAmount: PublicApiAmountData?,
    val maximumAmount: MaximumAmount?,
    val totalAmounts: TotalAmountsData?,
) {
    data class MaximumAmount(
        val sender: PublicApiAmountData?,
        val receiver: PublicApiAmountData?,
    )

    data class TotalAmountsData(
        val transfer: PublicApiAmountData?,
        val daily: CurrentAmountData?,
        val monthly: CurrentAmountData?,
    )

    /**
     * Pairs a current amount with its maximum for one period.
     */
    data class CurrentAmountData(
        val current: PublicApiAmountData?,
        val maximum: PublicApiAmountData?,
    )
}
