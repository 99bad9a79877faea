package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Gives the app's general preferences file (sign-in flags, tokens, settings) that PreferencesHelper
 * reads and writes. A null context gives null.
 */
object PreferencesProvider {

    private const val FILE_NAME = "BNEXT_PREFERENCES"

    fun getSharedPreferences(context: Context?): SharedPreferences? =
        context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
}
