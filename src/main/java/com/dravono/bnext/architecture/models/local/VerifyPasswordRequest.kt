/*
 * Request body wrapping the password string that is to be verified.
 */
package com.dravono.bnext.architecture.models.local

data class VerifyPasswordRequest(val password: String)
