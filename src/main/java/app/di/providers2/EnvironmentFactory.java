/*
 * Returns the module's environment() result, rejecting null through Dagger's provides check.
 */
package app.di.providers2;

import dagger.internal.Preconditions;

import environment.EnvironmentConfig;

public final class EnvironmentFactory {
  public static EnvironmentConfig provide(AppServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.environment());
  }
}
