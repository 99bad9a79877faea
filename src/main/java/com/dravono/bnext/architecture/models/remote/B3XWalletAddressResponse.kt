/*
 * Carries one nullable wallet address string from a remote response.
 */
package com.dravono.bnext.architecture.models.remote

data class B3XWalletAddressResponse(
    val address: String?
)
