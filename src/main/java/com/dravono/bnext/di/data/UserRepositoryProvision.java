/*
 * Builds UserRepository with the @IoDispatcher and a data source that receives Network.retrofit(c)
 * twice plus the address formatter and province utilities from Formatters.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.datasource.remote.UserDatasourceRemote;
import app.repository.UserRepository;

/** The @Singleton binding of UserRepository and its remote data source. */
public final class UserRepositoryProvision {
  private UserRepositoryProvision() {}

  public static UserRepository get(SingletonC c) {
    // Every dependency is resolved inside this lambda only.
    return c.singleton(UserRepository.class, () -> new UserRepository(
        new UserDatasourceRemote(Network.retrofit(c), Network.retrofit(c), Formatters.addressFormatter(c), Formatters.provinceUtils(c)),
        Providers.ioDispatcher(c)));
  }
}
