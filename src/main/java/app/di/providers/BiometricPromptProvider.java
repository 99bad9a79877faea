package app.di.providers;

import android.content.Context;

import androidx.biometric.BiometricPrompt;

import an.c_2;
import an.f_2;

public final class BiometricPromptProvider implements c_2<BiometricPrompt.d_2> {

    /**
     * Builds the prompt info from the module using the given context; a new value each call.
     */
    public static BiometricPrompt.d_2 provide(ProvidersModule module,
                                              Context context) {
        return f_2.d(
                module.provideBiometricPromptInfo(context));
    }
}
