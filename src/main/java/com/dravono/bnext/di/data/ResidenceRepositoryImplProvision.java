package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.ResidenceRepositoryImpl;
import app.datasource.remote.ResidenceApi;

/** The @Singleton binding of ResidenceRepositoryImpl and its remote data source. */
public final class ResidenceRepositoryImplProvision {
  private ResidenceRepositoryImplProvision() {}

  public static ResidenceRepositoryImpl get(SingletonC c) {
    return c.singleton(ResidenceRepositoryImpl.class, () -> new ResidenceRepositoryImpl(new ResidenceApi(Network.retrofit(c))));
  }
}
