/*
 * Response model for a card: user and shipment ids, a status, a required card type with its image
 * URLs, and optional main and detail screen sections.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps snake-case JSON keys such as user_id onto these properties; mainScreen and
 * detailScreen are matched by their own names.
 */
class BnextCardV3ResponseData(
    @SerializedName(value = "user_id")
    val userId: String?,
    @SerializedName(value = "shipment_uuid")
    val shipmentUuid: String?,
    val status: String?,
    @SerializedName(value = "card_type")
    val cardType: BnextCardV3TypeResponse,
    val mainScreen: MainAndDetailScreenErrorResponse.MainScreen? = null,
    val detailScreen: MainAndDetailScreenErrorResponse.DetailScreen? = null
) {

    /**
     * Describes the card type. Four of its image fields take their values from snake-case JSON
     * keys.
     */
    class BnextCardV3TypeResponse(
        val code: String?,
        val name: String?,
        val description: String?,
        @SerializedName(value = "image_url")
        val imageUrl: String?,
        val type: String?,
        @SerializedName(value = "ico_image_url")
        val icoImageUrl: String?,
        @SerializedName(value = "ico_blocked_image_url")
        val icoBlockedImageUrl: String?,
        @SerializedName(value = "image_sent_url")
        val imageSentUrl: String?,
        @SerializedName(value = "image_requested_url")
        val imageRequestedUrl: String?
    )

}
