/*
 * Models a health-check reply whose nullable data names a service and, optionally, screen text
 * plus a button.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorHealthCheckResponse : BasePublicAPIResponse<ZalneLorHealthCheckResponse.ZalneLorHealthCheckResponseData?>() {
    /**
     * Every property here is nullable, so a reply with no screenInfo still parses.
     */
    data class ZalneLorHealthCheckResponseData(val service: String?, val screenInfo: ScreenInfo?) {
        data class ScreenInfo(
                val mainTitle: String?,
                val text: String?,
                val buttonInformation: PublicApiButtonInformationResponse?
        )
    }
}
