/*
 * Pairs a verification token with the verification code to be confirmed.
 */
package com.dravono.bnext.architecture.models.local

data class CodeConfirmationRequest(
    val verificationToken: String,
    val verificationCode: String
)
