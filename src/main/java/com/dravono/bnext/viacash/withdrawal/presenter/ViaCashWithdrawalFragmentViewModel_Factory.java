/*
 * Creates ViaCashWithdrawalFragmentViewModel instances for Dagger from two providers, one of
 * ViaCashRepository and one of DashboardService. Each call to get asks both providers for a value,
 * repository first, and passes the two to newInstance, which calls the constructor with the same
 * arguments; create only wraps the providers in a new factory.
 */
package com.dravono.bnext.viacash.withdrawal.presenter;

import dagger.internal.Factory;

import api.services.DashboardService;

import app.repository.ViaCashRepository;

import javax.inject.Provider;

public final class ViaCashWithdrawalFragmentViewModel_Factory implements Factory<ViaCashWithdrawalFragmentViewModel> {
  private final Provider<ViaCashRepository> viaCashRepositoryProvider;

  /**
   * Supplies the DashboardService that the view model receives as its accountsRepository argument.
   */
  private final Provider<DashboardService> accountsRepositoryProvider;

  public ViaCashWithdrawalFragmentViewModel_Factory(
      Provider<ViaCashRepository> viaCashRepositoryProvider,
      Provider<DashboardService> accountsRepositoryProvider) {
    this.viaCashRepositoryProvider = viaCashRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public ViaCashWithdrawalFragmentViewModel get() {
    return newInstance(viaCashRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  public static ViaCashWithdrawalFragmentViewModel_Factory create(
      Provider<ViaCashRepository> viaCashRepositoryProvider,
      Provider<DashboardService> accountsRepositoryProvider) {
    return new ViaCashWithdrawalFragmentViewModel_Factory(viaCashRepositoryProvider, accountsRepositoryProvider);
  }

  /**
   * Static, so a caller holding both dependencies can build the view model directly; the arguments
   * keep the constructor's order, repository first and dashboard service second.
   */
  public static ViaCashWithdrawalFragmentViewModel newInstance(ViaCashRepository viaCashRepository,
      DashboardService accountsRepository) {
    return new ViaCashWithdrawalFragmentViewModel(viaCashRepository, accountsRepository);
  }
}
