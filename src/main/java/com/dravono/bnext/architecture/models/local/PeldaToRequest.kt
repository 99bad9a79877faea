/*
 * Request body with one field, type, which defaults to SELECT_CARD.
 */
package com.dravono.bnext.architecture.models.local

data class PeldaToRequest(
    val type: String = "SELECT_CARD"
)
