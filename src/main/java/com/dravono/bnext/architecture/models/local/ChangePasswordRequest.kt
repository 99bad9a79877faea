/*
 * Carries the current password, the new one and the repeated new one.
 */
package com.dravono.bnext.architecture.models.local

data class ChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String,
    val confirmPassword: String
)
