/*
 * Gives the application one MarketplaceV2Repository, built on its remote data source over the
 * shared Retrofit client and the I/O dispatcher, and cached in SingletonC.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.MarketplaceV2Repository;
import app.datasource.remote.MarketplaceV2DatasourceRemote;

/** The @Singleton binding of MarketplaceV2Repository and its remote data source. */
public final class MarketplaceV2RepositoryProvision {
  private MarketplaceV2RepositoryProvision() {}

  public static MarketplaceV2Repository get(SingletonC c) {
    // Asking for the repository also creates the Retrofit client, its environment and its service
    // module if they don't exist yet, all inside the component's lock.
    return c.singleton(MarketplaceV2Repository.class, () -> new MarketplaceV2Repository(new MarketplaceV2DatasourceRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
