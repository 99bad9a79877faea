/*
 * A Hilt component cast to this type can inject dependencies into a ViaCashMapFragment.
 */
package com.dravono.bnext.viacash.map;

public interface ViaCashMapFragment_GeneratedInjector {
  void injectViaCashMapFragment(ViaCashMapFragment viaCashMapFragment);
}
