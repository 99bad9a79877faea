/*
 * Reads optional top-up limits and copies each non-null one into the shared TopupData.
 */
package com.dravono.bnext.architecture.models.remote

import com.dravono.bnext.architecture.models.local.TopupData

import com.google.gson.annotations.SerializedName

class TopupResponse : BaseErrorResponse() {

    @SerializedName("min_value")
    var minValue: Double? = null

    @SerializedName("max_value")
    var maxValue: Double? = null

    fun populateTopupData() {
        // A null bound leaves the value already held in TopupData unchanged.
        minValue?.let {
            TopupData.minValue = it.toDouble()
        }

        maxValue?.let {
            TopupData.maxValue = it.toDouble()
        }
    }
}
