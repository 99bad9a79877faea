package app.di.providers2;

import providers.KeyNormalizer;
import providers.KeyProvider;

import app.address.api.DashboardApi;

import network.RetrofitClient;

public final class SessionServiceFactory implements KeyProvider<DashboardApi> {
  /**
   * Unlike its siblings, this takes a prebuilt RetrofitClient rather than an EnvironmentConfig.
   */
  public static DashboardApi provide(AppServiceModule module, RetrofitClient authedClient) {
    return KeyNormalizer.normalize(module.sessionService(authedClient));
  }
}
