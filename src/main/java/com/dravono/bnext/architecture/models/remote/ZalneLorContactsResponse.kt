/*
 * Defines a generic contacts response: each subclass picks a concrete data class, and that class
 * supplies the recent list of Contact records, every field of which is nullable.
 */
package com.dravono.bnext.architecture.models.remote

abstract class ZalneLorContactsResponse <T: ZalneLorContactsResponse.ZalneLorContactsResponseData> : BasePublicAPIResponse<T>() {

    abstract class ZalneLorContactsResponseData {
        /**
         * Nullable, so a response may omit recent contacts entirely; each subclass decides how the
         * list is filled.
         */
        abstract val recent: List<Contact>?

        data class Contact(
            val id: String?,
            val name: String?,
            val lastName: String?,
            val phonePrefix: String?,
            val phone: String?,
            val email: String?,
            val clabe: String?,
            val address: String?,
            val picture: String?,
            val favorite: Boolean?,
            val blocked: Boolean?
        )
    }
}
