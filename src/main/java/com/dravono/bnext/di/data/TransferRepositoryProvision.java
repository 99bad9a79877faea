/*
 * Builds TransferRepository on a remote data source over Network.retrofit(c) and the
 * @IoDispatcher, inside the factory passed to c.singleton.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import repository.TransferRepository;
import app.datasource.remote.TransferDatasourceRemote;

/** The @Singleton binding of TransferRepository and its remote data source. */
public final class TransferRepositoryProvision {
  private TransferRepositoryProvision() {}

  public static TransferRepository get(SingletonC c) {
    return c.singleton(TransferRepository.class, () -> new TransferRepository(new TransferDatasourceRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
