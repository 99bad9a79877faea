package com.dravono.bnext.viacash.faqs;

/**
 * Injection entry point for ViaCashInfoFaqsFragment; the component serving that fragment must
 * implement it.
 */
public interface ViaCashInfoFaqsFragment_GeneratedInjector {
  void injectViaCashInfoFaqsFragment(ViaCashInfoFaqsFragment viaCashInfoFaqsFragment);
}
