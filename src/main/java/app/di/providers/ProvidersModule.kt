package app.di.providers

import android.content.Context
import android.content.res.Resources

import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricPrompt

import com.dravono.bnext.R

import app.navigation.FingerprintLoginChecker
import app.navigation.StorageHelper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Provides common dependencies required by different parts of the application,
 * like the default, IO and main dispatchers, the application's resources,
 * the storage helpers and the biometric prompt info.
 */
class ProvidersModule {

    /**
     * Each call asks Dispatchers again. Nothing is cached here.
     */
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    fun provideIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * The returned resources belong to the given context, so its configuration and locale apply.
     */
    fun provideResources(context: Context): Resources = context.resources

    fun providerStorageHelper(context: Context): StorageHelper = StorageHelper(context)

    fun provideStorageRepository(storageHelper: StorageHelper, context: Context): FingerprintLoginChecker = FingerprintLoginChecker(storageHelper, context)

    /**
     * A new PromptInfo is built on every call, with strings read from the given context.
     */
    fun provideBiometricPromptInfo(context: Context): BiometricPrompt.PromptInfo =
        BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(R.string.fragment_login_with_fingerprint_text))
            .setNegativeButtonText(context.getString(R.string.fragment_login_with_fingerprint_use_password_text))
            .setAllowedAuthenticators(BIOMETRIC_WEAK)
            .build()
}
