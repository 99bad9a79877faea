package app.di.providers2;

import dagger.internal.Preconditions;

import app.address.api.DashboardApi;

import retrofit2.Retrofit;

public final class SessionServiceFactory {
  /**
   * Unlike its siblings, this takes a prebuilt Retrofit rather than an EnvironmentConfig.
   */
  public static DashboardApi provide(AppServiceModule module, Retrofit authedClient) {
    return Preconditions.checkNotNullFromProvides(module.sessionService(authedClient));
  }
}
