/*
 * Returns the module's IO CoroutineDispatcher, throwing if the module hands back null rather than
 * a dispatcher.
 */
package app.di.providers;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ServiceProvider {

    public static CoroutineDispatcher provide(ProvidersModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideIoDispatcher());
    }
}
