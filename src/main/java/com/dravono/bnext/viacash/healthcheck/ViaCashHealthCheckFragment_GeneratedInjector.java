/*
 * Hilt_ViaCashHealthCheckFragment casts its component to this type to inject a
 * ViaCashHealthCheckFragment.
 */
package com.dravono.bnext.viacash.healthcheck;

public interface ViaCashHealthCheckFragment_GeneratedInjector {
  void injectViaCashHealthCheckFragment(ViaCashHealthCheckFragment viaCashHealthCheckFragment);
}
