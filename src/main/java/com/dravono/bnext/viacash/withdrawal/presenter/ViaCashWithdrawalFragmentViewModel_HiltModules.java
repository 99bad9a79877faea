/*
 * Groups two holders for registering ViaCashWithdrawalFragmentViewModel: BindsModule maps it to
 * the ViewModel type, and KeyModule returns its fully qualified class name as a string key.
 */
package com.dravono.bnext.viacash.withdrawal.presenter;

import androidx.lifecycle.ViewModel;

public final class ViaCashWithdrawalFragmentViewModel_HiltModules {
  private ViaCashWithdrawalFragmentViewModel_HiltModules() {
  }

  public abstract static class BindsModule {
    private BindsModule() {
    }

    public abstract ViewModel binds(ViaCashWithdrawalFragmentViewModel vm);
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    public static String provide() {
      return "com.dravono.bnext.viacash.withdrawal.presenter.ViaCashWithdrawalFragmentViewModel";
    }
  }
}
