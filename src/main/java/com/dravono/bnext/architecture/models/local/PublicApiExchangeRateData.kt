/*
 * Holds a rate and two currency strings, any of which may be null.
 */
package com.dravono.bnext.architecture.models.local

data class PublicApiExchangeRateData(
    val rate: Double?,
    val currencyTo: String?,
    val currencyFromUnit: String?
)
