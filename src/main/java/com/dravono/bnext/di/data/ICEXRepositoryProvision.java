package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.ICEXRepository;
import app.datasource.remote.ICEXDatasourceRemote;

/** The @Singleton binding of ICEXRepository and its remote data source. */
public final class ICEXRepositoryProvision {
  private ICEXRepositoryProvision() {}

  public static ICEXRepository get(SingletonC c) {
    return c.singleton(ICEXRepository.class, () -> new ICEXRepository(new ICEXDatasourceRemote(Network.retrofit(c), Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
