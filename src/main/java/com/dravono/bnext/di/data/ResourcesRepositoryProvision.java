package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.ResourcesRepository;
import app.datasource.remote.ResourcesDatasourceRemote;

/** The @Singleton binding of ResourcesRepository and its remote data source. */
public final class ResourcesRepositoryProvision {
  private ResourcesRepositoryProvision() {}

  public static ResourcesRepository get(SingletonC c) {
    return c.singleton(ResourcesRepository.class, () -> new ResourcesRepository(new ResourcesDatasourceRemote(Network.retrofit(c))));
  }
}
