/*
 * Models the JalmeVia response payload with the same three nullable marketplace strings as the
 * dashboard international transfer payload, mapped from snake_case JSON keys.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName
class JalmeViaResponse : BasePublicAPIResponse<JalmeViaResponse.JalmeViaResponseData>() {
    class JalmeViaResponseData {
        /**
         * A key missing from the JSON leaves its field at the null default.
         */
        @SerializedName("marketplace_token")
        var marketplaceToken: String? = null
            private set

        @SerializedName("marketplace_date")
        var marketplaceDate: String? = null
            private set

        @SerializedName("marketplace_view")
        var marketplaceView: String? = null
            private set
    }
}
