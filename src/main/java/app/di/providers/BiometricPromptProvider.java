/*
 * Builds the biometric prompt's PromptInfo through the module's provideBiometricPromptInfo for the
 * given Context, and turns a null result into an exception.
 */
package app.di.providers;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import dagger.internal.Preconditions;

public final class BiometricPromptProvider {

    public static BiometricPrompt.PromptInfo provide(ProvidersModule module,
                                              Context context) {
        return Preconditions.checkNotNullFromProvides(
                module.provideBiometricPromptInfo(context));
    }
}
