/*
 * Holds one holder's position in a currency; every field is nullable, so readers must handle
 * absent values.
 */
package com.dravono.bnext.architecture.models.remote

data class B3XPositionResponse(
    val id: String?,
    val holderId: String?,
    val currency: String?,
    val balance: PublicApiAmountResponse?,
    val fiatBalance: PublicApiAmountResponse?,
    val fiatTotalInvestment: PublicApiAmountResponse?,
    val rate: PublicApiAmountResponse?,
)
