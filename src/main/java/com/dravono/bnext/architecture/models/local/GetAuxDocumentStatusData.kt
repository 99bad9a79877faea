/*
 * Holds the status, type and path strings of one auxiliary document.
 */
package com.dravono.bnext.architecture.models.local

data class GetAuxDocumentStatusData(
    val status: String,
    val type: String,
    val path: String,
)
