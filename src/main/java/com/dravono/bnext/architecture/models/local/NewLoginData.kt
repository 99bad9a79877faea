/*
 * Login token pair plus a companion variable that one caller can change for every reader.
 */
package com.dravono.bnext.architecture.models.local

data class NewLoginData(
    public val token: String,
    public val refreshToken: String
) {
    companion object {
        var PUBLIC_API_CORE_ENV: String = "CORE_ES_MC"
    }
}
