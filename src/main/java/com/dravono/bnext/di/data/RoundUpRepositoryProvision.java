package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.RoundUpRepository;
import app.datasource.remote.RoundUpRemote;

/** The @Singleton binding of RoundUpRepository and its remote data source. */
public final class RoundUpRepositoryProvision {
  private RoundUpRepositoryProvision() {}

  public static RoundUpRepository get(SingletonC c) {
    return c.singleton(RoundUpRepository.class, () -> new RoundUpRepository(new RoundUpRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
