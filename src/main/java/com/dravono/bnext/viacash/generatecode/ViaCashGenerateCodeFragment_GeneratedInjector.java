/*
 * Hilt_ViaCashGenerateCodeFragment casts its component to this type to inject a
 * ViaCashGenerateCodeFragment.
 */
package com.dravono.bnext.viacash.generatecode;

public interface ViaCashGenerateCodeFragment_GeneratedInjector {
  void injectViaCashGenerateCodeFragment(ViaCashGenerateCodeFragment viaCashGenerateCodeFragment);
}
