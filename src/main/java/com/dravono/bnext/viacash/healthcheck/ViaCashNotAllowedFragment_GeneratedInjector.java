/*
 * Declares the single method that injects dependencies into a ViaCashNotAllowedFragment.
 */
package com.dravono.bnext.viacash.healthcheck;

public interface ViaCashNotAllowedFragment_GeneratedInjector {
  void injectViaCashNotAllowedFragment(ViaCashNotAllowedFragment viaCashNotAllowedFragment);
}
