/*
 * Holds two Hilt module classes for ViaCashMapFragmentViewModel. KeyModule returns the view
 * model's fully qualified class name as a string key, and BindsModule exposes the view model as a
 * ViewModel.
 */
package com.dravono.bnext.viacash.map.presenter;

import androidx.lifecycle.ViewModel;

public final class ViaCashMapFragmentViewModel_HiltModules {
  private ViaCashMapFragmentViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dravono.bnext.viacash.map.presenter.ViaCashMapFragmentViewModel";
    }
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ViaCashMapFragmentViewModel vm);
  }
}
