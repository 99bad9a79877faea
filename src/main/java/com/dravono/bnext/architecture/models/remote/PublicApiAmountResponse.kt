/*
 * Maps the API's nullable amount and currency into the local amount model.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.PublicApiAmountData

data class PublicApiAmountResponse(
    val amount: Double?,
    val currency: String?
) {
    fun toPublicApiAmountData(): PublicApiAmountData {
        // Nulls become 0.0 and "EUR".
        return PublicApiAmountData(
            amount = amount ?: 0.0,
            currency = currency ?: "EUR"
        )
    }
}
