/*
 * Turns a nullable outer-transfer response into a list of ExternalTransferOuterTransferData, one
 * item per entry of its data list. Each text field defaults to an empty string and each amount to
 * 0.0 EUR.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ExternalTransferOuterTransferData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.ExternalTransferOuterTransferResponse

class ExternalTransferOuterTransferResponseMapper : ResponseMapper<ExternalTransferOuterTransferResponse?,
        List<ExternalTransferOuterTransferData>, Unit>() {

    override fun translate(
        inModel: ExternalTransferOuterTransferResponse?
    ): List<ExternalTransferOuterTransferData> {
        // A null response or null data list yields an empty list. A null entry inside the list is
        // not dropped; it becomes an item with empty strings and 0.0 EUR.
        return inModel?.data?.map { out: ExternalTransferOuterTransferResponse.Data? ->
            ExternalTransferOuterTransferData(
                out?.id ?: "",
                out?.name ?: "",
                out?.lastname ?: "",
                out?.destinationAccount ?: "",
                PublicApiAmountData(
                    out?.amount?.amount ?: 0.0,
                    out?.amount?.currency ?: "EUR"
                )
            )
        }?.toList() ?: emptyList()
    }
}
