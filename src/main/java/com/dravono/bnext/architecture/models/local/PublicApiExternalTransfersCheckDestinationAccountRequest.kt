/*
 * Wraps one destination account string, with data-class value equality and copy.
 */
package com.dravono.bnext.architecture.models.local

data class PublicApiExternalTransfersCheckDestinationAccountRequest(
    val destinationAccount: String
)
