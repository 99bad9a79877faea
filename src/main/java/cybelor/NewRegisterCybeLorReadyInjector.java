package cybelor;

import com.dravono.bnext.newregister.cybelor.ready.NewRegisterCybeLorReadyFragment;

/**
 * Declares the one call that the fragment base, after casting its component, uses to inject a
 * NewRegisterCybeLorReadyFragment.
 */
public interface NewRegisterCybeLorReadyInjector {
    void injectNewRegisterCybeLorReadyFragment(NewRegisterCybeLorReadyFragment newRegisterCybeLorReadyFragment);
}
