/*
 * Remote response whose data holds a single non-null allowed flag.
 */
package com.dravono.bnext.architecture.models.remote

class AllowInitKYCResponse : BasePublicAPIResponse<AllowInitKYCResponse.AllowInitKYCResponseData>() {

    data class AllowInitKYCResponseData constructor(
        val allowed: Boolean
    )
}
