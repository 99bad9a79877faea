/*
 * Supplies Resources from the module's provideResources for the given Context, and raises an
 * exception instead of passing on a null.
 */
package app.di.providers;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Preconditions;

public final class ResourcesProvider {

    public static Resources provide(ProvidersModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(
                module.provideResources(context));
    }
}
