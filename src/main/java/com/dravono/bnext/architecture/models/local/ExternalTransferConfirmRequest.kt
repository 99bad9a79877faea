/*
 * Every field has a default: blank recipient and iban, amount 0.0, concept null.
 */
package com.dravono.bnext.architecture.models.local

data class ExternalTransferConfirmRequest(
    val recipient: String = "",
    val iban: String = "",
    val amount: Double = 0.0,
    val concept: String? = null
)
