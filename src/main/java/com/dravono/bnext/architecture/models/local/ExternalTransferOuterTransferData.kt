/*
 * Four String fields plus an amount; every property defaults, permitting no-argument construction.
 */
package com.dravono.bnext.architecture.models.local

data class ExternalTransferOuterTransferData(
    val id: String = "",
    val name: String = "",
    val lastname: String = "",
    val destinationAccount: String = "",
    val amount: PublicApiAmountData = PublicApiAmountData()
)
