/*
 * Builds TelraDorRepositoryImpl from TelraDorApi over Network.retrofit(c) and the @IoDispatcher
 * from Providers, with both created only inside the factory passed to c.singleton.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.TelraDorRepositoryImpl;
import app.datasource.remote.TelraDorApi;

/** The @Singleton binding of TelraDorRepositoryImpl and its remote data source. */
public final class TelraDorRepositoryImplProvision {
  private TelraDorRepositoryImplProvision() {}

  public static TelraDorRepositoryImpl get(SingletonC c) {
    return c.singleton(TelraDorRepositoryImpl.class, () -> new TelraDorRepositoryImpl(new TelraDorApi(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
