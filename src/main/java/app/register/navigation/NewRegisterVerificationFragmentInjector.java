/*
 * Method the generated component implements to inject NewRegisterVerificationFragment.
 */
package app.register.navigation;

import com.dravono.bnext.newregister.verification.NewRegisterVerificationFragment;

public interface NewRegisterVerificationFragmentInjector {

    void inject(NewRegisterVerificationFragment details);
}
