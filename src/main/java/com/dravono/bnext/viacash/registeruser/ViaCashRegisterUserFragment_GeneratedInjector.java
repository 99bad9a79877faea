package com.dravono.bnext.viacash.registeruser;

/**
 * Injection entry point for ViaCashRegisterUserFragment; the component serving that fragment must
 * implement it.
 */
public interface ViaCashRegisterUserFragment_GeneratedInjector {
  void injectViaCashRegisterUserFragment(ViaCashRegisterUserFragment viaCashRegisterUserFragment);
}
