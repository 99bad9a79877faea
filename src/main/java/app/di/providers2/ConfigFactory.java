package app.di.providers2;

import providers.KeyNormalizer;
import providers.KeyProvider;

import environment.EnvironmentConfig;

public final class ConfigFactory implements KeyProvider<EnvironmentConfig> {
  /**
   * Reads module.config(). EnvironmentFactory yields the same type from module.environment().
   */
  public static EnvironmentConfig provide(AppServiceModule module) {
    return KeyNormalizer.normalize(module.config());
  }
}
