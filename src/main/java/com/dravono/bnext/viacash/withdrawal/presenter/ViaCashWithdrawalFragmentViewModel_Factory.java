package com.dravono.bnext.viacash.withdrawal.presenter;

import factory.KeyProvider;

import api.services.DashboardService;

import app.repository.ViaCashRepository;

import provider.LazyProvider;

/**
 * Builds a new ViaCashWithdrawalFragmentViewModel on every get(), taking fresh values from both
 * providers.
 */
public final class ViaCashWithdrawalFragmentViewModel_Factory implements KeyProvider<ViaCashWithdrawalFragmentViewModel> {
  private final LazyProvider<ViaCashRepository> viaCashRepositoryProvider;

  private final LazyProvider<DashboardService> accountsRepositoryProvider;

  public ViaCashWithdrawalFragmentViewModel_Factory(
      LazyProvider<ViaCashRepository> viaCashRepositoryProvider,
      LazyProvider<DashboardService> accountsRepositoryProvider) {
    this.viaCashRepositoryProvider = viaCashRepositoryProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
  }

  @Override
  public ViaCashWithdrawalFragmentViewModel get() {
    // Arguments follow the constructor order: the ViaCashRepository first, then the
    // DashboardService held in accountsRepositoryProvider.
    return newInstance(viaCashRepositoryProvider.get(), accountsRepositoryProvider.get());
  }

  public static ViaCashWithdrawalFragmentViewModel_Factory create(
      LazyProvider<ViaCashRepository> viaCashRepositoryProvider,
      LazyProvider<DashboardService> accountsRepositoryProvider) {
    return new ViaCashWithdrawalFragmentViewModel_Factory(viaCashRepositoryProvider, accountsRepositoryProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static ViaCashWithdrawalFragmentViewModel newInstance(ViaCashRepository viaCashRepository,
      DashboardService accountsRepository) {
    return new ViaCashWithdrawalFragmentViewModel(viaCashRepository, accountsRepository);
  }
}
