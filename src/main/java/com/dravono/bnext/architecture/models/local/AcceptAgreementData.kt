/*
 * Pairs a signature id with the URL used to accept an agreement.
 */
package com.dravono.bnext.architecture.models.local

data class AcceptAgreementData(
    val signId: String,
    val url: String,
)
