/*
 * Immutable holder of four String fields; data class equality compares all four.
 */
package com.dravono.bnext.architecture.models.local

data class ExternalTransferFavoriteAccountData(
    val id: String = "",
    val name: String = "",
    val lastname: String = "",
    val destinationAccount: String = ""
)
