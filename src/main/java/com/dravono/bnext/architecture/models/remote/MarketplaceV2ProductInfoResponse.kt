/*
 * Models the marketplace product-detail response that Gson parses from JSON, adding error fields
 * through BaseErrorResponse. The product sits under data, and its content is a list of rows, each
 * with a type string and optional text, image, discount, element and link fields.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class MarketplaceV2ProductInfoResponse : BaseErrorResponse() {
    var data: Data? = null

    data class Data(
        var product: Product? = null,
    )

    /**
     * Some parameters have no default, so the class has no no-arg constructor and Gson creates it
     * without running one. The defaults then hold only for objects built in Kotlin, and a non-null
     * field such as category can still be null after parsing.
     */
    data class Product (
        val title: String?,
        val support: String? = "",
        var rows: ArrayList<Row> = ArrayList<Row>(),
        @SerializedName("start_button") var startButton: StartButton? = null,
        val code: String?,
        val subtype: String?,
        val featured: Boolean = false,
        val category: String,
        val premium: Boolean = false,

        )

    data class Row(
        var type: String = "",
        @SerializedName("image_url") var imageUrl: String? = "",
        var description: String? = "",
        var title: String? = "",
        var elements: ArrayList<RowListElement>? = null,
        @SerializedName("logo_url") val logoUrl: String?,
        @SerializedName("discount_to") val discountTo: Boolean?,
        @SerializedName("discount_type") val discountType: String?,
        @SerializedName("discount_amount_type") val discountAmountType: String?,
        @SerializedName("discount_amount") val discountAmount: String?,
        @SerializedName("caption_text") var captionText: String = "",
        var links: ArrayList<Link>? = null,
        )

    data class RowListElement (
        var type: String = "",
        @SerializedName("icon_url") var iconUrl: String? = "",
        var title: String = "",
        var description: String? = "",
        val help: String?,
    )

    data class Link (
        var type: String = "",
        @SerializedName("caption_link") var captionLink: String = "",
        var value: String = "",
        )

    data class StartButton (
        var type: String = "",
        var value: String = "",
        @SerializedName("button_caption") var buttonCaption: String = "",
        var terms: ArrayList<Row>?,
        @SerializedName("firebase_tag") var firebaseTag: String = "",
        )

}
