/*
 * Converts a nullable external-transfer limits response into ExternalTransferLimitsData made of
 * four PublicApiAmountData values: minimum, maximum, daily and monthly. Each amount is read on its
 * own through the nullable chain. A missing response, data block or single limit therefore falls
 * back to 0.0 with currency "EUR" rather than failing.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.ExternalTransferLimitsData
import com.dravono.bnext.architecture.models.local.PublicApiAmountData
import com.dravono.bnext.architecture.models.remote.ExternalTransferLimitsResponse

class ExternalTransferLimitsResponseMapper : ResponseMapper<ExternalTransferLimitsResponse?,
        ExternalTransferLimitsData, Unit>() {

    override fun translate(
        inModel: ExternalTransferLimitsResponse?
    ): ExternalTransferLimitsData {
        val minAmount = PublicApiAmountData(
            inModel?.data?.minAmount?.amount ?: 0.0,
            inModel?.data?.minAmount?.currency ?: "EUR"
        )
        val maxAmount = PublicApiAmountData(
            inModel?.data?.maxAmount?.amount ?: 0.0,
            inModel?.data?.maxAmount?.currency ?: "EUR"
        )
        val dailyAmount = PublicApiAmountData(
            inModel?.data?.dailyLimit?.amount ?: 0.0,
            inModel?.data?.dailyLimit?.currency ?: "EUR"
        )
        val monthlyAmount = PublicApiAmountData(
            inModel?.data?.monthlyLimit?.amount ?: 0.0,
            inModel?.data?.monthlyLimit?.currency ?: "EUR"
        )
        // Arguments go in the order min, max, daily, monthly. A null response gives four amounts
        // of 0.0 EUR.
        return ExternalTransferLimitsData(
            minAmount, maxAmount, dailyAmount, monthlyAmount
        )
    }
}
