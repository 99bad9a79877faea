/*
 * Hands out the module's main CoroutineDispatcher, throwing rather than returning null if the
 * module yields none.
 */
package app.di.providers;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiProvider {

    public static CoroutineDispatcher provide(ProvidersModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideMainDispatcher());
    }
}
