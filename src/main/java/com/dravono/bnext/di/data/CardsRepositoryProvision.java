/*
 * Gives the application one CardsRepository, whose remote data source is built over the shared
 * Retrofit client, and caches it in SingletonC under its class.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.CardsRepository;
import app.datasource.remote.CardsDatasourceRemote;

/** The @Singleton binding of CardsRepository and its remote data source. */
public final class CardsRepositoryProvision {
  private CardsRepositoryProvision() {}

  public static CardsRepository get(SingletonC c) {
    // Both Retrofit arguments are the same cached client. The nested singleton calls work inside
    // the provider because the synchronized lock is reentrant.
    return c.singleton(CardsRepository.class, () -> new CardsRepository(new CardsDatasourceRemote(Network.retrofit(c), Network.retrofit(c)), Providers.ioDispatcher(c)));
  }
}
