package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.SCARepository;
import app.datasource.remote.SCARemote;

/** The @Singleton binding of SCARepository and its remote data source. */
public final class SCARepositoryProvision {
  private SCARepositoryProvision() {}

  public static SCARepository get(SingletonC c) {
    return c.singleton(SCARepository.class, () -> new SCARepository(new SCARemote(Network.retrofit(c))));
  }
}
