/*
 * Maps a nullable transfer price response to ExternalTransferPriceData, which holds a fee flag and
 * a fee amount.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ExternalTransferPriceData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.ExternalTransferPriceResponse

class ExternalTransferPriceResponseMapper : ResponseMapper<ExternalTransferPriceResponse?, ExternalTransferPriceData,
        Unit>() {

    override fun translate(
        inModel: ExternalTransferPriceResponse?
    ): ExternalTransferPriceData {
        // An absent flag counts as the fee applying (true), while a missing fee amount becomes 0.0
        // EUR. So a null response yields true with a zero fee.
        val feeApplication = inModel?.data?.feeApplication ?: true
        val feeAmount = PublicApiAmountData(
            inModel?.data?.feeAmount?.amount ?: 0.0,
            inModel?.data?.feeAmount?.currency ?: "EUR"
        )
        return ExternalTransferPriceData(feeApplication, feeAmount)
    }
}
