/*
 * Request body for assigning a card; Gson sends the fields as num_mp and card_type_id.
 */
package com.dravono.bnext.architecture.models.local

import com.google.gson.annotations.SerializedName

data class AssignCardRequest (
    @SerializedName("num_mp")
    val cardName: String,
    @SerializedName("card_type_id")
    val cardTypeId: Int?
)
