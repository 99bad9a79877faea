package app.di.providers2;

import providers.KeyNormalizer;
import providers.KeyProvider;

import environment.EnvironmentConfig;

public final class EnvironmentFactory implements KeyProvider<EnvironmentConfig> {
  /**
   * Reads module.environment(). ConfigFactory yields the same type from module.config().
   */
  public static EnvironmentConfig provide(AppServiceModule module) {
    return KeyNormalizer.normalize(module.environment());
  }
}
