package app.di.providers2;

import dagger.internal.Preconditions;

import environment.EnvironmentConfig;

import retrofit2.Retrofit;

public final class CardServiceFactory {
  /**
   * Static, so it is callable without an instance. The module's result passes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static Retrofit provide(AppServiceModule module, EnvironmentConfig config) {
    return Preconditions.checkNotNullFromProvides(module.cardService(config));
  }
}
