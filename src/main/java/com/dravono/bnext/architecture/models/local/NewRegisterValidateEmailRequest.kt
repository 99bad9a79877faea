/*
 * Request pairing an email with a code; both stay private to the data class.
 */
package com.dravono.bnext.architecture.models.local

data class NewRegisterValidateEmailRequest(
    private val email: String,
    private val code: String
)
