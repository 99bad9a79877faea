/*
 * Gathers transfer fields; only destinationAccount, recipient and amount are non-null, and every
 * property is var so it can change later.
 */
package com.dravono.bnext.architecture.models.local

data class PublicApiExternalTransfersRequest(
    var destinationAccount: String,
    var destinationIdentification: String?,
    var recipient: String,
    var amount: Double,
    var concept: String?,
    var reference: String?,
    var addFavoriteAccount: Boolean?,
    var favoriteAccountId: Int?,
    var longitude: Double?,
    var latitude: Double?,
)
