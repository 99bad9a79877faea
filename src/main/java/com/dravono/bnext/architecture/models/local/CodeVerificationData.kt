/*
 * Wraps the single verification id of a code verification result.
 */
package com.dravono.bnext.architecture.models.local

data class CodeVerificationData(
    val verificationId: String
)
