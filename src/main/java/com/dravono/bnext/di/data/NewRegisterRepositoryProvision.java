/*
 * Gives the application one NewRegisterRepository, whose remote data source is built over the
 * shared Retrofit client, and caches it in SingletonC under its class.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.NewRegisterRepository;
import app.datasource.remote.NewRegisterDatasourceRemote;

/** The @Singleton binding of NewRegisterRepository and its remote data source. */
public final class NewRegisterRepositoryProvision {
  private NewRegisterRepositoryProvision() {}

  public static NewRegisterRepository get(SingletonC c) {
    // Both Retrofit arguments resolve to the one cached client, so the data source holds the same
    // instance twice.
    return c.singleton(NewRegisterRepository.class, () -> new NewRegisterRepository(new NewRegisterDatasourceRemote(Network.retrofit(c), Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
