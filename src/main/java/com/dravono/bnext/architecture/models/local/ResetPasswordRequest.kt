/*
 * Reset-password payload; as a data class, equality compares all five nullable fields.
 */
package com.dravono.bnext.architecture.models.local

data class ResetPasswordRequest(
    val phonePrefix: String?,
    val phone: String?,
    val temporaryToken: String?,
    val password: String?,
    val confirmPassword: String?
)
