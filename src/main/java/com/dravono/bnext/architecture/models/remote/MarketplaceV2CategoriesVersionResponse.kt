/*
 * Gson model whose data field holds only the categories version string.
 */
package com.dravono.bnext.architecture.models.remote

import com.google.gson.annotations.SerializedName

class MarketplaceV2CategoriesVersionResponse : BaseErrorResponse() {

    @SerializedName("data")
    var data: String? = ""

}
