/*
 * Declares the component method that injects dependencies into a ViaCashLoginFragment.
 */
package com.dravono.bnext.viacash.validatelogin;

public interface ViaCashLoginFragment_GeneratedInjector {
  void injectViaCashLoginFragment(ViaCashLoginFragment viaCashLoginFragment);
}
