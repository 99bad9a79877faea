/*
 * Remote response whose data holds one optional url string.
 */
package com.dravono.bnext.architecture.models.remote

class TelraDorResponse : BasePublicAPIResponse<TelraDorResponse.TelraDorResponseData>() {

    data class TelraDorResponseData constructor(
        val url: String?
    )
}
