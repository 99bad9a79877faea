/*
 * Takes an untyped instance and casts it to the fragment, so any other object throws
 * ClassCastException. The field's value is built from the singleton component passed in.
 */
package com.dravono.bnext.newregister.termsconditions;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;

import com.dravono.bnext.di.data.LoginHelpers;

/** Sets the @Inject members of NewRegisterTermsConditionsFragment. */
public final class NewRegisterTermsConditionsFragmentInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    ((NewRegisterTermsConditionsFragment) instance).zendeskUtils = LoginHelpers.zendeskUtils(c);
  }
}
