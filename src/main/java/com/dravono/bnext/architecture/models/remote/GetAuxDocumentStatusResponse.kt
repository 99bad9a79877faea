/*
 * Holds a document's status, type and path as non-null strings.
 */
package com.dravono.bnext.architecture.models.remote

data class GetAuxDocumentStatusResponse(
    val status: String,
    val type: String,
    val path: String,
)
