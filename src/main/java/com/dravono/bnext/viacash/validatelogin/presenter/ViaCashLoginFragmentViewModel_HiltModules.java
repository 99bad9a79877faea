/*
 * Groups two holders for registering ViaCashLoginFragmentViewModel: BindsModule maps it to the
 * ViewModel type, and KeyModule returns its fully qualified class name as a string key.
 */
package com.dravono.bnext.viacash.validatelogin.presenter;

import androidx.lifecycle.ViewModel;

public final class ViaCashLoginFragmentViewModel_HiltModules {
  private ViaCashLoginFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ViaCashLoginFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dravono.bnext.viacash.validatelogin.presenter.ViaCashLoginFragmentViewModel";
    }
  }
}
