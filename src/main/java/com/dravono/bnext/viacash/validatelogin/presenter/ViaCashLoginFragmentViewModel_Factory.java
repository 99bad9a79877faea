/*
 * Builds ViaCashLoginFragmentViewModel instances for Dagger from a provider of LoginService. Each
 * call to get asks the provider for a service and hands it to newInstance, which runs the view
 * model's constructor; create only wraps the provider in a new factory.
 */
package com.dravono.bnext.viacash.validatelogin.presenter;

import dagger.internal.Factory;

import api.services.LoginService;

import javax.inject.Provider;

public final class ViaCashLoginFragmentViewModel_Factory implements Factory<ViaCashLoginFragmentViewModel> {
  private final Provider<LoginService> newLoginRepositoryProvider;

  public ViaCashLoginFragmentViewModel_Factory(
      Provider<LoginService> newLoginRepositoryProvider) {
    this.newLoginRepositoryProvider = newLoginRepositoryProvider;
  }

  @Override
  public ViaCashLoginFragmentViewModel get() {
    return newInstance(newLoginRepositoryProvider.get());
  }

  public static ViaCashLoginFragmentViewModel_Factory create(
      Provider<LoginService> newLoginRepositoryProvider) {
    return new ViaCashLoginFragmentViewModel_Factory(newLoginRepositoryProvider);
  }

  /**
   * Static, so code that already holds a LoginService can build the view model without any
   * provider.
   */
  public static ViaCashLoginFragmentViewModel newInstance(LoginService newLoginRepository) {
    return new ViaCashLoginFragmentViewModel(newLoginRepository);
  }
}
