/*
 * Models the create-user reply, parameterizing BasePublicAPIResponse with an id, a status and
 * nested authorization data.
 */
package com.dravono.bnext.architecture.models.remote

class NewCreateUserResponse : BasePublicAPIResponse<NewCreateUserResponse.NewCreateUserResponseData>() {
  data class NewCreateUserResponseData(
    val id: String,
    val status: String,
    val authorization: NewCreateUserResponseAuthorizationData
  )

  /**
   * Holds only the non-null token string.
   */
  data class NewCreateUserResponseAuthorizationData(
    val token: String
  )
}
