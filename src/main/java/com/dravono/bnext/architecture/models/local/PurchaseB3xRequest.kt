/*
 * Request holding a fiat amount and an operation type stored as an enum name.
 */
package com.dravono.bnext.architecture.models.local

data class PurchaseB3xRequest(
    val fiatAmount: Double = 0.0,
    val operationType: String = OperationType.BUY.name
) {
    enum class OperationType {
        BUY
    }
}
