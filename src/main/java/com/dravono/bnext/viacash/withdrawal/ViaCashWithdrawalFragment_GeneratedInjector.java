/*
 * Declares the component method that injects dependencies into a ViaCashWithdrawalFragment.
 */
package com.dravono.bnext.viacash.withdrawal;

public interface ViaCashWithdrawalFragment_GeneratedInjector {
  void injectViaCashWithdrawalFragment(ViaCashWithdrawalFragment viaCashWithdrawalFragment);
}
