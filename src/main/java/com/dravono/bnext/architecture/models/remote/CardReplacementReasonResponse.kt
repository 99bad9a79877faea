/*
 * Maps one card replacement reason from JSON; the init block gives id and visible 0 and reason an
 * empty string.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class CardReplacementReasonResponse {
    @SerializedName("id")
    var id: Int?
    @SerializedName("reason")
    var reason: String?
    @SerializedName("visible")
    var visible: Int?

    init {
        id = 0
        reason = ""
        visible = id
    }
}
