package app.di.providers;

import an.c_2;
import an.f_2;

import coroutines.support.h0_2;

public final class ApiProvider implements c_2<h0_2> {

    /**
     * Supplies the module's main dispatcher, the same type as RepositoryProvider and
     * ServiceProvider.
     */
    public static h0_2 provide(ProvidersModule module) {
        return f_2.d(
                module.provideMainDispatcher());
    }
}
