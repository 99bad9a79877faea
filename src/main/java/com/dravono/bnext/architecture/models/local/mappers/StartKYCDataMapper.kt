/*
 * Maps any start-KYC response to an empty StartKYCData. The response payload type is Unit, so
 * nothing is read from it.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.StartKYCData
import com.dravono.bnext.architecture.models.remote.BasePublicAPIResponse

class StartKYCDataMapper : ResponseMapper<BasePublicAPIResponse<Unit>, StartKYCData, Unit>() {
    override fun translate(inModel: BasePublicAPIResponse<Unit>) = StartKYCData()
}
