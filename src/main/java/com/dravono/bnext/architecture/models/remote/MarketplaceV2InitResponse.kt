/*
 * Maps the marketplace init reply, whose data object carries the marketplace_view value read into
 * webViewUrl.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class MarketplaceV2InitResponse : BaseErrorResponse() {

    @SerializedName("data")
    var data: MarketplaceV2InitResponseData = MarketplaceV2InitResponseData()

    class MarketplaceV2InitResponseData {

        @SerializedName("marketplace_view")
        var webViewUrl: String? = ""

    }

}
