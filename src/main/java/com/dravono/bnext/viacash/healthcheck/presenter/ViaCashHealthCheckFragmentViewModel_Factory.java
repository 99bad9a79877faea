/*
 * Builds ViaCashHealthCheckFragmentViewModel instances for Dagger. Each get call asks the held
 * provider for a ViaCashRepository and passes it to newInstance, so every call returns a new view
 * model.
 */
package com.dravono.bnext.viacash.healthcheck.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.ViaCashRepository;

public final class ViaCashHealthCheckFragmentViewModel_Factory implements Factory<ViaCashHealthCheckFragmentViewModel> {
  /**
   * The provider is queried inside get rather than in the constructor, so the repository is
   * resolved only when a view model is requested.
   */
  private final Provider<ViaCashRepository> repositoryProvider;

  public ViaCashHealthCheckFragmentViewModel_Factory(Provider<ViaCashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViaCashHealthCheckFragmentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ViaCashHealthCheckFragmentViewModel_Factory create(
      Provider<ViaCashRepository> repositoryProvider) {
    return new ViaCashHealthCheckFragmentViewModel_Factory(repositoryProvider);
  }

  public static ViaCashHealthCheckFragmentViewModel newInstance(ViaCashRepository repository) {
    return new ViaCashHealthCheckFragmentViewModel(repository);
  }
}
