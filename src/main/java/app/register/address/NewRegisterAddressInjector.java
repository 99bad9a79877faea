/*
 * Injection entry point that NewRegisterAddressBaseFragment.inject casts its component to.
 */
package app.register.address;

import com.dravono.bnext.newregister.address.NewRegisterAddressFragment;

public interface NewRegisterAddressInjector {
    void inject(NewRegisterAddressFragment fragment);
}
