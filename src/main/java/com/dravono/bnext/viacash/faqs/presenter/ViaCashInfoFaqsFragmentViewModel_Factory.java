/*
 * Builds ViaCashInfoFaqsFragmentViewModel instances for Dagger. Each get call asks the held
 * provider for a ViaCashRepository and passes it to newInstance, so every call returns a new view
 * model.
 */
package com.dravono.bnext.viacash.faqs.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.repository.ViaCashRepository;

public final class ViaCashInfoFaqsFragmentViewModel_Factory implements Factory<ViaCashInfoFaqsFragmentViewModel> {
  /**
   * The provider is queried inside get rather than in the constructor, so the repository is
   * resolved only when a view model is requested.
   */
  private final Provider<ViaCashRepository> repositoryProvider;

  public ViaCashInfoFaqsFragmentViewModel_Factory(Provider<ViaCashRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViaCashInfoFaqsFragmentViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ViaCashInfoFaqsFragmentViewModel_Factory create(
      Provider<ViaCashRepository> repositoryProvider) {
    return new ViaCashInfoFaqsFragmentViewModel_Factory(repositoryProvider);
  }

  public static ViaCashInfoFaqsFragmentViewModel newInstance(ViaCashRepository repository) {
    return new ViaCashInfoFaqsFragmentViewModel(repository);
  }
}
