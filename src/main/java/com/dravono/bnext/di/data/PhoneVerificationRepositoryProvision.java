/*
 * Builds PhoneVerificationRepository on a VerificationDatasourceRemote over Network.retrofit(c);
 * the data source's class name does not follow the repository's.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.PhoneVerificationRepository;
import app.datasource.remote.VerificationDatasourceRemote;

/** The @Singleton binding of PhoneVerificationRepository and its remote data source. */
public final class PhoneVerificationRepositoryProvision {
  private PhoneVerificationRepositoryProvision() {}

  public static PhoneVerificationRepository get(SingletonC c) {
    // Construction happens only inside the lambda given to c.singleton, under the repository's
    // class.
    return c.singleton(PhoneVerificationRepository.class, () -> new PhoneVerificationRepository(new VerificationDatasourceRemote(Network.retrofit(c))));
  }
}
