/*
 * Supplies a FingerprintLoginChecker by handing the StorageHelper and Context to the module's
 * provideStorageRepository, and throws instead of returning null if the module yields none.
 */
package app.di.providers;

import android.content.Context;

import app.navigation.FingerprintLoginChecker;
import app.navigation.StorageHelper;

import dagger.internal.Preconditions;

public final class AccountProvider {

    public static FingerprintLoginChecker provide(ProvidersModule module, StorageHelper storageHelper,
                                                  Context context) {
        return Preconditions.checkNotNullFromProvides(
                module.provideStorageRepository(storageHelper, context));
    }
}
