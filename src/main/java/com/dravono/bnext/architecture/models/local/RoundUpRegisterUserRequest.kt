/*
 * Immutable request body carrying one multiplier value, held as a String.
 */
package com.dravono.bnext.architecture.models.local

data class RoundUpRegisterUserRequest(
    val multiplier: String
)
