/*
 * Copies the min and max amounts of a send-money info response into GetSendMoneyInfoData. That is
 * an object, so the mapper writes to and returns one shared instance instead of building a new
 * one.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.GetSendMoneyInfoData
import com.dravono.bnext.architecture.models.remote.GetSendMoneyInfoResponse

class GetSendMoneyInfoDataMapper : ResponseMapper<GetSendMoneyInfoResponse, GetSendMoneyInfoData,
        Unit>() {

    override fun translate(
        inModel: GetSendMoneyInfoResponse
    ): GetSendMoneyInfoData {
        val getSendMoneyData = GetSendMoneyInfoData
        // Only non-null amounts are written. An absent amount keeps whatever an earlier call
        // stored there.
        inModel.data?.minAmount?.let {
            getSendMoneyData.minAmount = it
        }
        inModel.data?.maxAmount?.let {
            getSendMoneyData.maxAmount = it
        }
        return getSendMoneyData
    }
}
