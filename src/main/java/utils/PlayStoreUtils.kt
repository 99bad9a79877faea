package utils

import android.content.Context
import android.content.pm.PackageManager

object PlayStoreUtils {

    private const val PLAY_STORE_PACKAGE = "com.android.vending"

    /** The device has the Play Store app, so a store page can be opened in it. */
    @JvmStatic
    fun isPlayStoreAvailable(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(PLAY_STORE_PACKAGE, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
