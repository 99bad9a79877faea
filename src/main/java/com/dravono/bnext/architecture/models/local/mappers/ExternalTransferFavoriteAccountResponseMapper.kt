/*
 * Turns the favorite external-transfer accounts response into a list of local account entries, one
 * per remote item, with empty strings for missing values.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ExternalTransferFavoriteAccountData
import com.dravono.bnext.architecture.models.remote.ExternalTransferFavoriteAccountResponse

/**
 * This class is in charge of mapping the External Transfer Favorite Account API response to the app logic data model.
 */
class ExternalTransferFavoriteAccountResponseMapper: ResponseMapper<ExternalTransferFavoriteAccountResponse?, List<ExternalTransferFavoriteAccountData>, Unit>() {
    override fun translate(inModel: ExternalTransferFavoriteAccountResponse?): List<ExternalTransferFavoriteAccountData> {
        // A null response or null data returns an empty list. A null item still yields an entry
        // with all four fields empty, so [null, {id: "7"}] gives two entries.
        return  inModel?.data?.map { externalTransferFavoriteAccount ->
            ExternalTransferFavoriteAccountData(
                id = externalTransferFavoriteAccount?.id ?: "",
                name = externalTransferFavoriteAccount?.name ?: "",
                lastname = externalTransferFavoriteAccount?.lastname ?: "",
                destinationAccount = externalTransferFavoriteAccount?.destinationAccount ?: ""
            )
        }?.toList() ?: listOf()
    }
}
