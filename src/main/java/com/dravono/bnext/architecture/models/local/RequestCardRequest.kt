/*
 * Immutable card request payload; premiumFare and replacement may be null, and replacement carries
 * mpReplaced plus an optional reason.
 */
package com.dravono.bnext.architecture.models.local

class RequestCardRequest(
    val productCode: String,
    val premiumFare: String?,
    val shipmentReason: String,
    val shipmentCode: String,
    val replacement: Replacement?,
) {

    class Replacement(
        val mpReplaced: String,
        val replacementReason: String?,
    )
}
