/*
 * Casts the given instance to NewRegisterVerificationFragment and hands it, with what
 * Formatters.addressFormatter returns for c, to the members injector. Any other instance type
 * makes the cast throw ClassCastException.
 */
package app.register.navigation;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;

import com.dravono.bnext.di.data.Formatters;
import com.dravono.bnext.newregister.verification.NewRegisterVerificationFragment;

/** Sets the @Inject members of NewRegisterVerificationFragment. */
public final class NewRegisterVerificationFragmentInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    NewRegisterVerificationFragmentMembersInjector.injectCoordinator((NewRegisterVerificationFragment) instance, Formatters.addressFormatter(c));
  }
}
