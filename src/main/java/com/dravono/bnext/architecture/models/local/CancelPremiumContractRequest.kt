/*
 * Request body for cancelling a premium contract; Gson sends fields under the listed keys, and
 * piggybankMps defaults to empty.
 */
package com.dravono.bnext.architecture.models.local

import com.google.gson.annotations.SerializedName

data class CancelPremiumContractRequest(
    @SerializedName("v_card_mp") val virtualCardMp: String?,
    @SerializedName("piggybank_mps") val piggybankMps: List<String> = arrayListOf()
)
