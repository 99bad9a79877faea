/*
 * Carries an exchange rate from the API and copies it into the local model.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.PublicApiExchangeRateData

data class PublicApiExchangeRateResponse(
    val rate: Double?,
    val currencyTo: String?,
    val currencyFromUnit: String?
) {
    fun toPublicApiExchangeRateData(): PublicApiExchangeRateData {
        // Unlike the amount mapping, nulls pass through unchanged with no defaults.
        return PublicApiExchangeRateData(
            rate = rate,
            currencyTo = currencyTo,
            currencyFromUnit = currencyFromUnit
        )
    }
}
