package app.di.providers;

import android.content.Context;
import android.content.res.Resources;

import an.c_2;
import an.f_2;

public final class ResourcesProvider implements c_2<Resources> {

    /**
     * Resources come from the given context through the module, not cached here.
     */
    public static Resources provide(ProvidersModule module, Context context) {
        return f_2.d(
                module.provideResources(context));
    }
}
