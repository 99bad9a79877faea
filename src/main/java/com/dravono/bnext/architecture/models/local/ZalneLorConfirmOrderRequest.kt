/*
 * Wraps a confirm-order concept string that defaults to empty and is a private property.
 */
package com.dravono.bnext.architecture.models.local

data class ZalneLorConfirmOrderRequest(
    private val concept: String = ""
)
