/*
 * Builds ViaCashMapFragmentViewModel instances for Dagger. Each get call asks the held provider
 * for a ViaCashRepository and passes it to newInstance, so every call returns a new view model.
 */
package com.dravono.bnext.viacash.map.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.ViaCashRepository;

public final class ViaCashMapFragmentViewModel_Factory implements Factory<ViaCashMapFragmentViewModel> {
  /**
   * The provider is queried inside get rather than in the constructor, so the repository is
   * resolved only on request.
   */
  private final Provider<ViaCashRepository> repositoryProvider;

  public ViaCashMapFragmentViewModel_Factory(Provider<ViaCashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViaCashMapFragmentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ViaCashMapFragmentViewModel_Factory create(
      Provider<ViaCashRepository> repositoryProvider) {
    return new ViaCashMapFragmentViewModel_Factory(repositoryProvider);
  }

  public static ViaCashMapFragmentViewModel newInstance(ViaCashRepository repository) {
    return new ViaCashMapFragmentViewModel(repository);
  }
}
