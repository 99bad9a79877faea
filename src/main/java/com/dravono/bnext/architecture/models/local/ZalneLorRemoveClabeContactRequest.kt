package com.dravono.bnext.architecture.models.local

/**
 * Built with no arguments, the favorite flag defaults to false.
 */
internal data class ZalneLorRemoveClabeContactRequest(
    /**
     * flag to set the contact as favorite or not.
     */
    private val favorite: Boolean = false,
)
