/*
 * Immutable scan id, type and document type, all private, so other code cannot read them.
 */
package com.dravono.bnext.architecture.models.local

data class StartKYCRequest(
    private val scanId: String,
    private val type: String,
    private val documentType: String
)
