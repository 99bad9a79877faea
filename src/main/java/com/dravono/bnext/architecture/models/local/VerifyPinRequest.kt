/*
 * Request body wrapping the PIN string that is to be verified.
 */
package com.dravono.bnext.architecture.models.local

data class VerifyPinRequest(val pin: String)
