package app.di.providers2;

import providers.KeyNormalizer;
import providers.KeyProvider;

import environment.EnvironmentConfig;

import network.RetrofitClient;

public final class TransferServiceFactory implements KeyProvider<RetrofitClient> {
  /**
   * Static, so it is callable without an instance. The module's result passes through
   * KeyNormalizer.normalize.
   */
  public static RetrofitClient provide(AppServiceModule module, EnvironmentConfig config) {
    return KeyNormalizer.normalize(module.transferService(config));
  }
}
