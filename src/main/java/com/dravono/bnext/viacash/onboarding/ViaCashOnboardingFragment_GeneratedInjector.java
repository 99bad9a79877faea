/*
 * Single-method interface through which a component injects a ViaCashOnboardingFragment.
 */
package com.dravono.bnext.viacash.onboarding;

public interface ViaCashOnboardingFragment_GeneratedInjector {
  void injectViaCashOnboardingFragment(ViaCashOnboardingFragment viaCashOnboardingFragment);
}
