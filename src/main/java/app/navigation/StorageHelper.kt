package app.navigation

import android.content.Context
import android.util.Base64

/**
 * Keeps credentials (the sign-in password) as bytes in the app's private preferences file of its
 * own, apart from the general preferences. A null value removes the key.
 */
class StorageHelper(context: Context) {

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    fun putBytes(key: String, value: ByteArray?) {
        if (value == null) {
            preferences.edit().remove(key).apply()
        } else {
            preferences.edit().putString(key, Base64.encodeToString(value, Base64.NO_WRAP)).apply()
        }
    }

    fun getBytes(key: String): ByteArray? =
        preferences.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }

    companion object {
        private const val FILE_NAME = "BNEXT_SECURE_STORAGE"
    }
}
