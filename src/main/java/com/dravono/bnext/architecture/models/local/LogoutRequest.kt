/*
 * Wraps a single non-null refresh token string in an immutable request value.
 */
package com.dravono.bnext.architecture.models.local

data class LogoutRequest(
    val refreshToken: String
)
