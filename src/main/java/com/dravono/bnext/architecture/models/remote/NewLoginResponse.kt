/*
 * Parameterizes BasePublicAPIResponse with a payload that holds a non-null token and a non-null
 * refresh token.
 */
package com.dravono.bnext.architecture.models.remote

class NewLoginResponse : BasePublicAPIResponse<NewLoginResponse.NewLoginResponseData>() {
  data class NewLoginResponseData(
    val token: String,
    val refreshToken: String
  )
}
