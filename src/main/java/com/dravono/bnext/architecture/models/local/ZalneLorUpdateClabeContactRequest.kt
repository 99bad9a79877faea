package com.dravono.bnext.architecture.models.local

/**
 * Unlike the remove request, favorite defaults to true; email starts empty but accepts null.
 */
data class ZalneLorUpdateClabeContactRequest(
    private val name: String = "",
    private val lastName: String = "",
    private val email: String? = "",
    /**
     * Flag to set the contact as favorite or not.
     */
    private val favorite: Boolean = true,
)
