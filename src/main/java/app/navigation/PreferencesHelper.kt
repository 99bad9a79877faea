/*
 * Wraps the SharedPreferences returned by PreferencesProvider for the application context. It
 * offers one typed writer and getters that fall back to the caller's default. Every call fetches
 * the preferences again, and the null-safe chains turn writes into no-ops and reads into defaults
 * when that fetch returns null. Writes use apply, so they are committed asynchronously.
 */
package app.navigation

import android.content.SharedPreferences
import com.dravono.bnext.BnextApplication
import preferences.PreferencesProvider

object PreferencesHelper {
    fun <T> putValue(key: String?, value: T) {
        // The branch is chosen by runtime type. A null value, or any type other than String, Int,
        // Long, Boolean or Float, matches nothing and is silently not stored.
        when (value) {
            is String -> getPreferences()?.edit()?.putString(key, value)?.apply()
            is Int -> getPreferences()?.edit()?.putInt(key, value)?.apply()
            is Long -> getPreferences()?.edit()?.putLong(key, value)?.apply()
            is Boolean -> getPreferences()?.edit()?.putBoolean(key, value)?.apply()
            is Float -> getPreferences()?.edit()?.putFloat(key, value)?.apply()
        }
    }

    fun getString(key: String?): String? {
        // Returns null both when the key is absent and when the preferences could not be obtained.
        return getPreferences()?.getString(key, null)
    }

    fun getStringOrDefault(key: String?, defaultValue: String): String {
        return getPreferences()?.getString(key, defaultValue) ?: defaultValue
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return getPreferences()?.getLong(key, defaultValue) ?: defaultValue
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return getPreferences()?.getBoolean(key, defaultValue) ?: defaultValue
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return getPreferences()?.getInt(key, defaultValue) ?: defaultValue
    }

    fun clearAll() {
        // Removes every key in this preferences file, not only those written through this helper.
        getPreferences()?.edit()?.clear()?.apply()
    }

    fun removeValue(key: String) {
        getPreferences()?.edit()?.remove(key)?.apply()
    }

    private fun getPreferences(): SharedPreferences? {
        return PreferencesProvider.getSharedPreferences(BnextApplication.context)
    }
}
