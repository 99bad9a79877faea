package com.dravono.bnext.architecture.models.local

import com.google.gson.annotations.SerializedName
/**
 * Nested in FinishCardSignupRequest as its nullable cardReplacementData; both fields here are
 * required.
 */
data class FinishCardSignupReplacementDataRequest(
    /** The MP whose card is being replaced. */
    @SerializedName("mp_replaced")
    val replacedMp: String,
    /** Id of the reason for the replacement. */
    @SerializedName("replacement_reason")
    val reasonId: Int,
)
