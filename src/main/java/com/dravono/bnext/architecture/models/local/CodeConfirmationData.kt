/*
 * Result of a code confirmation: whether the user exists, plus a temporary token.
 */
package com.dravono.bnext.architecture.models.local

data class CodeConfirmationData(
    val userExists: Boolean,
    val temporaryToken: String
)
