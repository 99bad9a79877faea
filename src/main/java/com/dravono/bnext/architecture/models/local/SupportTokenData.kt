/*
 * Immutable holder of one token string with a default value.
 */
package com.dravono.bnext.architecture.models.local

data class SupportTokenData(
    val token: String = ""
)
