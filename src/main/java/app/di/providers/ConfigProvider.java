package app.di.providers;

import android.content.Context;

import app.navigation.StorageHelper;

import an.c_2;
import an.f_2;

public final class ConfigProvider implements c_2<StorageHelper> {

    /**
     * The StorageHelper returned here is an input to AccountProvider.provide.
     */
    public static StorageHelper provide(ProvidersModule module, Context context) {
        return f_2.d(
                module.provideStorageHelper(context));
    }
}
