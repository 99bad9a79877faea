/*
 * Single-method interface through which a component injects a ViaCashNavHostActivity.
 */
package com.dravono.bnext.viacash;

public interface ViaCashNavHostActivity_GeneratedInjector {
  void injectViaCashNavHostActivity(ViaCashNavHostActivity viaCashNavHostActivity);
}
