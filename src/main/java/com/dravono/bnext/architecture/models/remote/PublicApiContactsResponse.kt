/*
 * Defines the contact-list payload of a public API response.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class PublicApiContactsResponse :
    BasePublicAPIResponse<List<PublicApiContactsResponse.PublicApiContactResponseData>>() {

    /**
     * Gson reads core20_id, photo and blocked into the renamed properties; only id and
     * blockedAccount are nullable.
     */
    data class PublicApiContactResponseData(
        val id: String?,
        @SerializedName("core20_id")
        val idCore20: String,
        val phone: String,
        val name: String,
        @SerializedName("photo")
        val photoUrl: String,
        @SerializedName("blocked")
        val blockedAccount: Int?,
    )
}
