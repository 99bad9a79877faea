/*
 * Gives the application one MarketplaceV3Repository, built on its remote data source over the
 * shared Retrofit client and the I/O dispatcher, and cached in SingletonC.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.MarketplaceV3Repository;
import app.datasource.remote.MarketplaceV3DataSourceRemote;

/** The @Singleton binding of MarketplaceV3Repository and its remote data source. */
public final class MarketplaceV3RepositoryProvision {
  private MarketplaceV3RepositoryProvision() {}

  public static MarketplaceV3Repository get(SingletonC c) {
    // It is cached under its own class, so it is kept apart from the V2 repository even though
    // both are built over the same Retrofit client.
    return c.singleton(MarketplaceV3Repository.class, () -> new MarketplaceV3Repository(new MarketplaceV3DataSourceRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
