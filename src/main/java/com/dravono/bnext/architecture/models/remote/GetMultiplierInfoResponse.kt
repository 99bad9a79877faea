/*
 * Holds id, name, description and code, all non-null strings.
 */
package com.dravono.bnext.architecture.models.remote

data class GetMultiplierInfoResponse(
    val id: String,
    val name: String,
    val description: String,
    val code: String,
)
