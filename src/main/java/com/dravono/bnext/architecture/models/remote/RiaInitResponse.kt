/*
 * Maps the JSON "data" object and its "marketplace_view" key onto webViewUrl through
 * @SerializedName, with empty defaults.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class RiaInitResponse : BaseErrorResponse() {
    @SerializedName("data")
    var data: RiaInitResponseData = RiaInitResponseData()

    class RiaInitResponseData() {
        @SerializedName("marketplace_view")
        var webViewUrl: String = ""
    }
}
