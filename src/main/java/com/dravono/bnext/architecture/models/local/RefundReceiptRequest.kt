/*
 * Request wrapping one operation UUID, which has no default and must be supplied.
 */
package com.dravono.bnext.architecture.models.local

data class RefundReceiptRequest(
    val operationUUID: String
)
