/*
 * Fills the verify-address fragment's injected field with an address formatter taken from the
 * singleton component. injectMembers casts the given object to that fragment, so any other object
 * throws ClassCastException.
 */
package verifyaddress;

import com.dravono.bnext.di.Injectors;
import com.dravono.bnext.di.SingletonC;

import com.dravono.bnext.di.data.Formatters;
import com.dravono.bnext.newregister.verifyaddress.NewRegisterVerifyAddressFragment;

/** Sets the @Inject members of NewRegisterVerifyAddressFragment. */
public final class NewRegisterVerifyAddressFragmentInjection implements Injectors.Members {
  @Override
  public void injectMembers(Object instance, SingletonC c) {
    NewRegisterVerifyAddressMembersInjector.injectVerifyAddressField((NewRegisterVerifyAddressFragment) instance, Formatters.addressFormatter(c));
  }
}
