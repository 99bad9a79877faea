/*
 * Models a response whose payload carries an authentication uuid and a code that may be null.
 */
package com.dravono.bnext.architecture.models.remote

class SCASMSResponse : BasePublicAPIResponse<SCASMSResponse.SCASMSResponseData>() {

    data class SCASMSResponseData(val authentication: SCASMSAuthenticationData)

    data class SCASMSAuthenticationData(val uuid: String, val code: String?)
}
