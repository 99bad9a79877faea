/*
 * Lists card types, each with price, currency, identifiers, text and image URL, alongside
 * BaseErrorResponse fields.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class CardTypesResponse : BaseErrorResponse() {
    /**
     * Starts as an empty list, so a body without data gives an empty list rather than null.
     */
    @SerializedName("data")
    var data: List<CardTypesResponseData> = ArrayList()

    class CardTypesResponseData {
        @SerializedName("cost")
        var cost: Double = 0.0

        // Stays -1 when the JSON omits id.
        @SerializedName("id")
        var id: Int = -1

        @SerializedName("code")
        var code: String = ""

        @SerializedName("name")
        var name: String = ""

        @SerializedName("description")
        var description: String  = ""

        @SerializedName("image_url")
        var imageUrl: String  = ""

        @SerializedName("type")
        var type: String  = ""

        @SerializedName("currency")
        var currency: String  = ""
    }
}
