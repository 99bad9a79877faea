package app.register.verify;

import com.dravono.bnext.newregister.verifyaddress.alert.NewRegisterVerifyAlertFragment;

/**
 * Declares the single call that the fragment base, after casting its component, uses to inject a
 * NewRegisterVerifyAlertFragment.
 */
public interface NewRegisterVerifyAlertInjector {
    void injectNewRegisterVerifyAlertFragment(NewRegisterVerifyAlertFragment newRegisterVerifyAlertFragment);
}
