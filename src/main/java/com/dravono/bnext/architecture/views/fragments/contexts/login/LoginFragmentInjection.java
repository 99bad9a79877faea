/*
 * Sets LoginFragment's prompt configuration and storage helper from the singleton component. The
 * biometric sign-in reads them when the prompt is shown and after it succeeds. The instance is
 * cast to LoginFragment, so any other type throws.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.data.Providers;

/** Sets the @Inject members of LoginFragment. */
public final class LoginFragmentInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    LoginFragment fragment = (LoginFragment) instance;
    LoginFragmentMembersInjector.injectAuthenticationCallback(fragment, Providers.biometricPromptInfo(c));
    LoginFragmentMembersInjector.injectSecurityHelper(fragment, Providers.storageHelper(c));
  }
}
