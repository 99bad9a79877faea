/*
 * Wraps a map of transfer type names in the shared public API response base.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorResourcesResponse : BasePublicAPIResponse<ZalneLorResourcesResponse.ZalneLorResourcesResponseData>(){
    data class ZalneLorResourcesResponseData (
        val transferTypesNames: Map<String, String>
    )
}
