/*
 * Round-up setting with an identifier, an on/off flag and a multiplier kept as text.
 */
package com.dravono.bnext.architecture.models.remote

data class IsActiveRoundUpResponse(
    val id: String,
    val enabled: Boolean,
    val multiplier: String,
)
