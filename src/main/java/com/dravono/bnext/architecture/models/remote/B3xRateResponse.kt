/*
 * Pairs a nullable rate amount with a nullable expiry string.
 */
package com.dravono.bnext.architecture.models.remote

data class B3xRateResponse(
    val expiredAt: String?,
    val rate: PublicApiAmountResponse?
)
