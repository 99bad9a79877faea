/*
 * Specializes the contacts response: its data overrides the recent list and adds an optional
 * favorites list, both reusing the shared Contact type.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorClabeContactsResponse : ZalneLorContactsResponse<ZalneLorClabeContactsResponse.ZalneLorClabeContactsResponseData>() {

    class ZalneLorClabeContactsResponseData(
        override val recent: List<ZalneLorContactsResponse.ZalneLorContactsResponseData.Contact>?,
        val favorites: List<ZalneLorContactsResponse.ZalneLorContactsResponseData.Contact>?
    ) : ZalneLorContactsResponse.ZalneLorContactsResponseData()
}
