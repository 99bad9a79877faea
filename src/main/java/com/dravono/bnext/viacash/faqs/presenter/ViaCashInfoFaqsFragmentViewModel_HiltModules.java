/*
 * Holds two Hilt module classes for ViaCashInfoFaqsFragmentViewModel. KeyModule returns the view
 * model's fully qualified class name as a string key, and BindsModule exposes the view model under
 * the ViewModel type.
 */
package com.dravono.bnext.viacash.faqs.presenter;

import androidx.lifecycle.ViewModel;

public final class ViaCashInfoFaqsFragmentViewModel_HiltModules {
  private ViaCashInfoFaqsFragmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dravono.bnext.viacash.faqs.presenter.ViaCashInfoFaqsFragmentViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ViaCashInfoFaqsFragmentViewModel vm);
  }
}
