/*
 * Specializes the contacts response: its data overrides the recent list and adds an optional
 * contacts list, both using the shared Contact type.
 */
package com.dravono.bnext.architecture.models.remote

class ZalneLorBnextContactsResponse : ZalneLorContactsResponse<ZalneLorBnextContactsResponse.ZalneLorBnextContactsResponseData>() {

    class ZalneLorBnextContactsResponseData(
        override val recent: List<ZalneLorContactsResponse.ZalneLorContactsResponseData.Contact>?,
        val contacts: List<ZalneLorContactsResponse.ZalneLorContactsResponseData.Contact>?
    ) : ZalneLorContactsResponse.ZalneLorContactsResponseData()
}
