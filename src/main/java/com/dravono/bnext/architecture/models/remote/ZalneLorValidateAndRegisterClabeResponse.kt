/*
 * Wraps the validate-and-register Clabe result, whose payload holds only a nullable id.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorValidateAndRegisterClabeResponse : BasePublicAPIResponse<ZalneLorValidateAndRegisterClabeResponse.Data>() {
    data class Data(
        val id: String?
    )
}
