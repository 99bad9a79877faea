package com.dravono.bnext.viacash.validatelogin.presenter;

import factory.KeyProvider;

import api.services.LoginService;

import provider.LazyProvider;

/**
 * Builds a new ViaCashLoginFragmentViewModel on every get(), using the LoginService the provider
 * returns at that moment.
 */
public final class ViaCashLoginFragmentViewModel_Factory implements KeyProvider<ViaCashLoginFragmentViewModel> {
  private final LazyProvider<LoginService> newLoginRepositoryProvider;

  public ViaCashLoginFragmentViewModel_Factory(
      LazyProvider<LoginService> newLoginRepositoryProvider) {
    this.newLoginRepositoryProvider = newLoginRepositoryProvider;
  }

  @Override
  public ViaCashLoginFragmentViewModel get() {
    return newInstance(newLoginRepositoryProvider.get());
  }

  public static ViaCashLoginFragmentViewModel_Factory create(
      LazyProvider<LoginService> newLoginRepositoryProvider) {
    return new ViaCashLoginFragmentViewModel_Factory(newLoginRepositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a LoginService.
   */
  public static ViaCashLoginFragmentViewModel newInstance(LoginService newLoginRepository) {
    return new ViaCashLoginFragmentViewModel(newLoginRepository);
  }
}
