/*
 * Obtains a StorageHelper from the module's providerStorageHelper for the given Context, and
 * throws if the module returns null.
 */
package app.di.providers;

import android.content.Context;

import app.navigation.StorageHelper;

import dagger.internal.Preconditions;

public final class ConfigProvider {

    public static StorageHelper provide(ProvidersModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(
                module.providerStorageHelper(context));
    }
}
