/*
 * Request payload for activating a card, carrying the PIN and its confirmation.
 */
package com.dravono.bnext.architecture.models.local

data class ActivateCardRequest (
        val mp: String,
        val pin: String,
        val confirmPin: String
)
