package utils

import app.navigation.PreferencesHelper

/**
 * Reads the validated phone that the login screens sign in with. Both values are stored when the
 * SMS code is confirmed; a missing value reads as an empty string.
 */
class LoginUtils {

    fun getUsername(): String =
        PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_NUMBER_TAG", "")

    fun getPhonePrefix(): String =
        PreferencesHelper.getStringOrDefault("PREF_TAGS_SIGN_IN_PROCESS_VALIDATED_PHONE_PREFIX_TAG", "")
}
