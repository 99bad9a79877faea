/*
 * Gives the application one ErrorReportRepository, whose remote data source is built on the shared
 * Retrofit client, and caches it in SingletonC under its class.
 */
package com.dravono.bnext.di.data;

import com.dravono.bnext.di.SingletonC;

import app.repository.ErrorReportRepository;
import app.datasource.remote.VirtualCardsDataSourceRemote;

/** The @Singleton binding of ErrorReportRepository and its remote data source. */
public final class ErrorReportRepositoryProvision {
  private ErrorReportRepositoryProvision() {}

  public static ErrorReportRepository get(SingletonC c) {
    // Unlike the other repositories here, this one takes no dispatcher, only the data source.
    return c.singleton(ErrorReportRepository.class, () -> new ErrorReportRepository(new VirtualCardsDataSourceRemote(Network.retrofit(c))));
  }
}
