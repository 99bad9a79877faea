/*
 * Models the payload of the dashboard international transfer response: a marketplace token, date
 * and view, each nullable and filled by Gson from the snake_case keys named in @SerializedName.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName
class DashboardInternationalTransferResponse: BasePublicAPIResponse<DashboardInternationalTransferResponse.DashboardInternationalTransferResponseData>() {
    class DashboardInternationalTransferResponseData {
        @SerializedName("marketplace_token")
        var marketplaceToken: String? = null
            /**
             * The private setter stops other Kotlin code from assigning it, while Gson still
             * writes the field by reflection.
             */
            private set

        @SerializedName("marketplace_date")
        var marketplaceDate: String? = null
            private set

        @SerializedName("marketplace_view")
        var marketplaceView: String? = null
            private set
    }
}
