/*
 * Fee flag plus amount; the flag defaults to true, not false.
 */
package com.dravono.bnext.architecture.models.local

data class ExternalTransferPriceData(
    val feeApplication: Boolean = true,
    val feeAmount: PublicApiAmountData = PublicApiAmountData()
)
