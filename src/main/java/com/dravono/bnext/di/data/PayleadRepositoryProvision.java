/*
 * Builds PayleadRepository from a remote data source over Network.retrofit(c) and the
 * @IoDispatcher taken from Providers; both are created only inside the factory passed to
 * c.singleton.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.PayleadRepository;
import app.datasource.remote.PayleadDataSourceRemote;

/** The @Singleton binding of PayleadRepository and its remote data source. */
public final class PayleadRepositoryProvision {
  private PayleadRepositoryProvision() {}

  public static PayleadRepository get(SingletonC c) {
    return c.singleton(PayleadRepository.class, () -> new PayleadRepository(new PayleadDataSourceRemote(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
