/*
 * Sets the injected members of a ViaCashLoginFragment by hand, taking the biometric prompt info
 * and the storage helper from Providers for the given singleton component.
 */
package com.dravono.bnext.viacash.validatelogin;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.data.Providers;

/** Sets the @Inject members of ViaCashLoginFragment. */
public final class ViaCashLoginFragmentInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    // The cast throws ClassCastException for any other type of instance.
    ViaCashLoginFragment fragment = (ViaCashLoginFragment) instance;
    ViaCashLoginFragment_MembersInjector.injectPromptInfo(fragment, Providers.biometricPromptInfo(c));
    ViaCashLoginFragment_MembersInjector.injectStorageHelper(fragment, Providers.storageHelper(c));
  }
}
