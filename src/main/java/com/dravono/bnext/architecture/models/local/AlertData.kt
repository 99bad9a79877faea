/*
 * Alert timing pair that Gson serializes under snake_case keys.
 */
package com.dravono.bnext.architecture.models.local

import com.google.gson.annotations.SerializedName

class AlertData(alertTime: String?, timeDifference: String?) {

    @SerializedName("alert_time")
    var alertTime: String? = ""

    @SerializedName("time_difference")
    var timeDifference: String? = ""

    /**
     * The constructor arguments overwrite the empty-string defaults, so either field can end up
     * null.
     */
    init {
        this.alertTime = alertTime
        this.timeDifference = timeDifference
    }

}
