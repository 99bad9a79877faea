/*
 * Holds recent and saved contact lists, empty by default; each contact field defaults to empty or
 * false.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorContactsData(
    val recent: List<Contact> = emptyList(),
    val contacts: List<Contact> = emptyList()
) {

    data class Contact(
        val id: String = "",
        var type: String = "",
        val name: String = "",
        val lastname: String = "",
        val phone: String = "",
        val email: String = "",
        val clabe: String = "",
        val address: String = "",
        val picture: String = "",
        val favorite: Boolean = false,
        val blocked: Boolean = false,
    ) {

        /**
         * Checks only id, so a default contact with an empty id returns false.
         */
        fun isNotBlank() = !id.isBlank()

        companion object {
            const val TYPE_P2P_BNEXT = "P2P_BNEXT"
        }

    }
}
