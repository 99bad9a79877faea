/*
 * Gives the application one AccountsRepositoryImpl, built on an AccountsApi over the shared
 * Retrofit client and the I/O dispatcher, and cached in SingletonC.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.AccountsRepositoryImpl;
import app.datasource.remote.AccountsApi;

/** The @Singleton binding of AccountsRepositoryImpl and its remote data source. */
public final class AccountsRepositoryImplProvision {
  private AccountsRepositoryImplProvision() {}

  public static AccountsRepositoryImpl get(SingletonC c) {
    // The lambda runs only on the first call, and later calls return the cached repository without
    // building a new AccountsApi.
    return c.singleton(AccountsRepositoryImpl.class, () -> new AccountsRepositoryImpl(new AccountsApi(Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
