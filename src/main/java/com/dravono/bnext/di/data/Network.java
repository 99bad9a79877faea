package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.di.providers2.AccountServiceFactory;
import app.di.providers2.AppServiceModule;
import app.di.providers2.ConfigFactory;

import environment.EnvironmentConfig;

import retrofit2.Retrofit;

/**
 * The network bindings of the singleton component: the service module, the environment and the
 * Retrofit client every remote data source is built on (one client: all services share the
 * environment's base URL).
 */
public final class Network {
  private Network() {}

  public static AppServiceModule appServiceModule(SingletonC c) {
    return c.singleton(AppServiceModule.class, AppServiceModule::new);
  }

  public static EnvironmentConfig environmentConfig(SingletonC c) {
    return c.singleton(EnvironmentConfig.class, () -> ConfigFactory.provide(appServiceModule(c)));
  }

  public static Retrofit retrofit(SingletonC c) {
    return c.singleton(Retrofit.class, () -> AccountServiceFactory.provide(appServiceModule(c), environmentConfig(c)));
  }
}
