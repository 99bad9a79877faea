/*
 * Request body whose userToken serializes under the JSON key user_token.
 */
package com.dravono.bnext.architecture.models.local

import com.google.gson.annotations.SerializedName
data class SupportTokenRequest(
    @SerializedName("user_token")
    val userToken: String = ""
)
