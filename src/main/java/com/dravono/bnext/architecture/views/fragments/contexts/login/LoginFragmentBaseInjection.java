/*
 * Fills the two fields that LoginFragmentBase declares for injection. loginUtils gets a new
 * LoginUtils on each call, and fingerprintUtils comes from the singleton component through
 * Providers. The instance passed in must be a LoginFragmentBase, or the cast throws.
 */
package com.dravono.bnext.architecture.views.fragments.contexts.login;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;
import com.dravono.bnext.di.data.Providers;

import utils.LoginUtils;

/** Sets the @Inject members of LoginFragmentBase, for both login fragments. */
public final class LoginFragmentBaseInjection implements Injectors.Members {
  @SuppressWarnings({"rawtypes", "unchecked"})
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    LoginFragmentBase fragment = (LoginFragmentBase) instance;
    LoginFragmentBaseMembersInjector.injectLoginUtils(fragment, new LoginUtils());
    LoginFragmentBaseMembersInjector.injectFingerprintUtils(fragment, Providers.fingerprintLoginChecker(c));
  }
}
