package com.dravono.bnext.architecture.models.local

/**
 * Process-wide singleton of account details; every field stays null until assigned.
 */
object AccountDetailsData {
    var accountNumber: String? = null
    var holderName: String? = null
    var destinationBank: String? = null
}
