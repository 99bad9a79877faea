/*
 * Models a public-API response whose payload is a list of favourite external-transfer accounts,
 * each field nullable.
 */
package com.dravono.bnext.architecture.models.remote

class ExternalTransferFavoriteAccountResponse : BasePublicAPIResponse<List<ExternalTransferFavoriteAccountResponse.Data>>() {
    data class Data(
        val id: String?,
        val name: String?,
        val lastname: String?,
        val destinationAccount: String?
    )
}
