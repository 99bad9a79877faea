/*
 * Holds a single required username; the constructor supplies no default.
 */
package com.dravono.bnext.architecture.models.local

data class EmailVerificationRequest (
    val username: String
)
