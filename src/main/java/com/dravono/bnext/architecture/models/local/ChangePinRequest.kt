/*
 * Carries a new PIN together with its repeated confirmation entry.
 */
package com.dravono.bnext.architecture.models.local

data class ChangePinRequest(
    val pin: String,
    val confirmPin: String
)
