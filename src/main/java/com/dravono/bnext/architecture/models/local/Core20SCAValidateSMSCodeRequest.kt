package com.dravono.bnext.architecture.models.local

/**
 * Request model for SCA SMS code validation.
 */
data class Core20SCAValidateSMSCodeRequest(
    val uuid: String,
    val code: String
)
