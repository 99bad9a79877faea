/*
 * Wraps a single Double amount, with data-class value equality and copy.
 */
package com.dravono.bnext.architecture.models.local

data class PublicApiExternalTransfersCheckAmountRequest(
    val amount: Double
)
