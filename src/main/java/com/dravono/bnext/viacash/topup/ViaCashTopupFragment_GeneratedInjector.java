/*
 * Single-method interface through which a component injects a ViaCashTopupFragment.
 */
package com.dravono.bnext.viacash.topup;

public interface ViaCashTopupFragment_GeneratedInjector {
  void injectViaCashTopupFragment(ViaCashTopupFragment viaCashTopupFragment);
}
