package app.navigation

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK

/**
 * Handles checking if the device supports fingerprint authentication and if the user has enabled it.
 */
class FingerprintLoginChecker(private val storageHelper: StorageHelper, private val context: Context) {
    /**
     * Checks if fingerprint authentication is available on the device.
     *
     * @return True if fingerprint authentication is available.
     */
    fun isFingerprintAvailable(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Accepts either strong or weak biometrics. Every other status, such as no hardware or
        // nothing enrolled, counts as unavailable.
        return when (biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            else -> false
        }
    }

    /**
     * Checks whether fingerprint authentication is enabled and available.
     *
     * @return True if fingerprint authentication can be used.
     */
    fun canSignInWithFingerprint(): Boolean {
        val prefs = PreferencesHelper
        val isEnabledInPreferences = prefs.getBoolean("PREF_TAGS_SIGN_IN_PROCESS_USE_FINGERPRINT_TAG", false)
        val isAvailableOnDevice = isFingerprintAvailable()
        val hasCredentialsStored = storageHelper.getBytes("PREF_TAGS_SIGN_IN_PROCESS_PASSWORD_TAG")!=null
        // All three conditions must hold. The preference defaults to false when unset, and the
        // password entry must exist as stored bytes.
        return isEnabledInPreferences && isAvailableOnDevice && hasCredentialsStored
    }
}
