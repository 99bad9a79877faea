/*
 * Groups four PublicApiAmountData values; any omitted one becomes a fresh default instance built
 * for each object.
 */
package com.dravono.bnext.architecture.models.local

data class ExternalTransferLimitsData(
    val minAmount: PublicApiAmountData = PublicApiAmountData(),
    val maxAmount: PublicApiAmountData = PublicApiAmountData(),
    val dailyLimit: PublicApiAmountData = PublicApiAmountData(),
    val monthlyLimit: PublicApiAmountData = PublicApiAmountData()
)
