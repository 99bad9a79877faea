package app.di.providers;

import an.c_2;
import an.f_2;

import coroutines.support.h0_2;

public final class RepositoryProvider implements c_2<h0_2> {

    /**
     * Supplies the module's default dispatcher. ServiceProvider and ApiProvider return the same
     * type and differ only by the module method they call.
     */
    public static h0_2 provide(ProvidersModule module) {
        return f_2.d(
                module.provideDefaultDispatcher());
    }
}
