/*
 * Maps the KYC-start permission response to local data, copying only the allowed flag.
 */
package com.dravono.bnext.architecture.models.local.mappers

import com.dravono.bnext.architecture.anticorruption.ResponseMapper
import com.dravono.bnext.architecture.models.local.AllowInitKYCData
import com.dravono.bnext.architecture.models.remote.AllowInitKYCResponse

class AllowInitKYCDataMapper : ResponseMapper<AllowInitKYCResponse, AllowInitKYCData, Unit>() {

    override fun translate(inModel: AllowInitKYCResponse): AllowInitKYCData {
        return AllowInitKYCData().apply {
            // When data is null, the result keeps the allowed value that AllowInitKYCData sets on
            // construction.
            inModel.data?.let {
                allowed = it.allowed
            }
        }
    }
}
