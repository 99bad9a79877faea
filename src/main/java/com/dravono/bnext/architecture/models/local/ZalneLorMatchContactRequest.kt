/*
 * Pairs a contact's phone name and number, both defaulting to empty.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorMatchContactRequest(
    val phoneName : String = "",
    val phoneNumber : String = ""
)
