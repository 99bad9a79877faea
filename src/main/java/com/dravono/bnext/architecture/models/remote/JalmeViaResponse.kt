package com.dravono.bnext.architecture.models.remote

import da.c_2

class JalmeViaResponse : BasePublicAPIResponse<JalmeViaResponse.JalmeViaResponseData>() {
    /**
     * A plain class, not a data class, so it has no generated equals or copy.
     */
    class JalmeViaResponseData {
        @c_2("marketplace_token")
        var marketplaceToken: String? = null
            /**
             * The setter is private, so outside this class the value is read-only; it starts as
             * null.
             */
            private set

        @c_2("marketplace_date")
        var marketplaceDate: String? = null
            private set

        @c_2("marketplace_view")
        var marketplaceView: String? = null
            private set
    }
}
