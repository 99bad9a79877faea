/*
 * Builds ViaCashRepository on ViaCashDataSourceRemote over Network.retrofit(c) and the
 * @IoDispatcher from Providers, created only within the factory given to c.singleton.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.ViaCashRepository;
import app.datasource.remote.ViaCashDataSourceRemote;

/** The @Singleton binding of ViaCashRepository and its remote data source. */
public final class ViaCashRepositoryProvision {
  private ViaCashRepositoryProvision() {}

  public static ViaCashRepository get(SingletonC c) {
    return c.singleton(ViaCashRepository.class, () -> new ViaCashRepository(new ViaCashDataSourceRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
