/*
 * Returns the module's default CoroutineDispatcher, and turns a null result from the module into
 * an exception.
 */
package app.di.providers;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RepositoryProvider {

    public static CoroutineDispatcher provide(ProvidersModule module) {
        return Preconditions.checkNotNullFromProvides(
                module.provideDefaultDispatcher());
    }
}
