/*
 * Keeps the access bearer and refresh token in preferences under fixed keys, and logs bearer reads
 * and writes.
 */
package app.navigation

import app.config.DebugLog

object BearerTokenStore {
    /**
     * Returns the stored string with its "Bearer " prefix, e.g. after setBearer("abc") this
     * returns "Bearer abc"; it returns null when nothing is stored.
     */
    fun getBearer(): String? {
        val token = PreferencesHelper.getString("BNEXT_PREF_TAGS_BEARER_TAG")
        if (token == null) {
            DebugLog.logDebug("Can't retrieve bearer")
        } else {
            DebugLog.logDebug("Retrieved bearer")
        }
        return token
    }

    fun setBearer(token: String?) {
        // The value is stored with the "Bearer " prefix; a null token removes the stored
        // value.
        if (token == null) {
            clearBearer()
            return
        }
        PreferencesHelper.putValue("BNEXT_PREF_TAGS_BEARER_TAG", "Bearer $token")
        DebugLog.logDebug("Saved bearer")
    }

    fun getRefreshToken(): String {
        return PreferencesHelper
            .getStringOrDefault("BNEXT_PREF_TAGS_REFRESH_TOKEN_TAG", "")
    }

    fun setRefreshToken(refreshToken: String?) {
        // Null or empty input is ignored and leaves any earlier token in place; only
        // clearRefreshToken removes it. getRefreshToken gives "" when none is stored.
        if (!refreshToken.isNullOrEmpty()) {
            PreferencesHelper.putValue(
                "BNEXT_PREF_TAGS_REFRESH_TOKEN_TAG",
                refreshToken
            )
        }
    }

    fun clearBearer() {
        PreferencesHelper.removeValue("BNEXT_PREF_TAGS_BEARER_TAG")
    }

    fun clearRefreshToken() {
        PreferencesHelper.removeValue("BNEXT_PREF_TAGS_REFRESH_TOKEN_TAG")
    }
}
