package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.SupportRepository;
import app.datasource.remote.SupportRemote;

/** The @Singleton binding of SupportRepository and its remote data source. */
public final class SupportRepositoryProvision {
  private SupportRepositoryProvision() {}

  public static SupportRepository get(SingletonC c) {
    return c.singleton(SupportRepository.class, () -> new SupportRepository(new SupportRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
