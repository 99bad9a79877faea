/*
 * Models an SCA error as a code, a message and optional authentication data from SCAResponse.
 */
package com.dravono.bnext.architecture.models.remote

class SCAErrorResponse(
    val code: String?,
    val message: String?,
    val errorData: SCAErrorData?
) {

    data class SCAErrorData(
        val authentication: SCAResponse.SCAAuthenticationData?,
    )

}
