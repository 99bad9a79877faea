/*
 * A monetary amount stored as a Double together with its currency.
 */
package com.dravono.bnext.architecture.models.local

data class AmountData(
    val amount: Double,
    val currency: String,
)
