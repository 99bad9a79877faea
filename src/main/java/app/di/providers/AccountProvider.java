package app.di.providers;

import android.content.Context;

import app.navigation.FingerprintLoginChecker;
import app.navigation.StorageHelper;

import an.c_2;
import an.f_2;

public final class AccountProvider implements c_2<FingerprintLoginChecker> {

    /**
     * Returns a FingerprintLoginChecker built by provideStorageRepository. It depends on
     * StorageHelper, which ConfigProvider supplies.
     */
    public static FingerprintLoginChecker provide(ProvidersModule module, StorageHelper storageHelper,
                                                  Context context) {
        return f_2.d(
                module.provideStorageRepository(storageHelper, context));
    }
}
