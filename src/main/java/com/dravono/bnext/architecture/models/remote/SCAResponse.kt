/*
 * Models a response whose payload carries an authentication uuid and url, which toSCAData turns
 * into the local SCAData model.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.SCAData

class SCAResponse : BasePublicAPIResponse<SCAResponse.SCAResponseData>() {

    data class SCAResponseData(val authentication: SCAAuthenticationData)

    data class SCAAuthenticationData(val uuid: String, val url: String) {

        fun toSCAData(): SCAData {
            return SCAData(uuid, url)
        }
    }
}
