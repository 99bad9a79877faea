/*
 * Gives the application one NewLoginRepository, built on its remote data source over the shared
 * Retrofit client and the I/O dispatcher, and cached in SingletonC.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.NewLoginRepository;
import app.datasource.remote.NewLoginDatasourceRemote;

/** The @Singleton binding of NewLoginRepository and its remote data source. */
public final class NewLoginRepositoryProvision {
  private NewLoginRepositoryProvision() {}

  public static NewLoginRepository get(SingletonC c) {
    // Only the first call runs this lambda, and every later call returns the same repository and
    // data source.
    return c.singleton(NewLoginRepository.class, () -> new NewLoginRepository(new NewLoginDatasourceRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
