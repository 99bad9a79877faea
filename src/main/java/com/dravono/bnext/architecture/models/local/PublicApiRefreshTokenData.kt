/*
 * Holds a token and a refresh token, both non-null strings.
 */
package com.dravono.bnext.architecture.models.local

data class PublicApiRefreshTokenData(
    val token: String,
    val refreshToken: String
)
