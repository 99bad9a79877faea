/*
 * Builds ZalneLorRepository from ZalneLorDataSourceRemote over Network.retrofit(c) and the
 * @IoDispatcher, deferring both to the factory passed to c.singleton.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.ZalneLorRepository;
import app.datasource.remote.ZalneLorDataSourceRemote;

/** The @Singleton binding of ZalneLorRepository and its remote data source. */
public final class ZalneLorRepositoryProvision {
  private ZalneLorRepositoryProvision() {}

  public static ZalneLorRepository get(SingletonC c) {
    return c.singleton(ZalneLorRepository.class, () -> new ZalneLorRepository(new ZalneLorDataSourceRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
