/*
 * Builds PublicApiAddressRepository on PublicApiAddressDatasourceRemote over Network.retrofit(c),
 * with construction deferred to the factory that c.singleton receives under the repository's
 * class.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.PublicApiAddressRepository;
import app.datasource.remote.PublicApiAddressDatasourceRemote;

/** The @Singleton binding of PublicApiAddressRepository and its remote data source. */
public final class PublicApiAddressRepositoryProvision {
  /**
   * Private, so the class only carries the static get.
   */
  private PublicApiAddressRepositoryProvision() {}

  public static PublicApiAddressRepository get(SingletonC c) {
    return c.singleton(PublicApiAddressRepository.class, () -> new PublicApiAddressRepository(new PublicApiAddressDatasourceRemote(Network.retrofit(c))));
  }
}
