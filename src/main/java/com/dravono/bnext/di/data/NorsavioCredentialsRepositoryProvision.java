/*
 * Builds the Norsavio credentials repository on a remote data source over Network.retrofit(c),
 * creating both only inside the factory that is passed to c.singleton under the repository's
 * class.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.NorsavioCredentialsRepository;
import app.datasource.remote.NorsavioCredentialsDatasourceRemote;

/** The @Singleton binding of NorsavioCredentialsRepository and its remote data source. */
public final class NorsavioCredentialsRepositoryProvision {
  /**
   * Private, so this holder of the static get cannot be instantiated from outside.
   */
  private NorsavioCredentialsRepositoryProvision() {}

  public static NorsavioCredentialsRepository get(SingletonC c) {
    return c.singleton(NorsavioCredentialsRepository.class, () -> new NorsavioCredentialsRepository(new NorsavioCredentialsDatasourceRemote(Network.retrofit(c))));
  }
}
