/*
 * Single-method interface through which a component injects a ViaCashIsUserRegisteredFragment.
 */
package com.dravono.bnext.viacash.checkuser;

public interface ViaCashIsUserRegisteredFragment_GeneratedInjector {
  void injectViaCashIsUserRegisteredFragment(ViaCashIsUserRegisteredFragment viaCashIsUserRegisteredFragment);
}
