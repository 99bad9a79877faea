/*
 * Static setters that store each injected dependency directly in a field of
 * NewRegisterVerificationFragment, so those fields must be public. Arguments are assigned as
 * passed, with no checks.
 */
package app.register.navigation;

import com.dravono.bnext.newregister.verification.NewRegisterVerificationFragment;

import app.navigation.AddressFormatter;
import app.navigation.RegisterNavigator2;

public final class NewRegisterVerificationFragmentMembersInjector {

    public static void injectCoordinator(NewRegisterVerificationFragment instance, AddressFormatter coordinator) {
        instance.coordinator = coordinator;
    }

    public static void injectEventHandler(NewRegisterVerificationFragment instance, RegisterNavigator2 eventHandler) {
        instance.eventHandler = eventHandler;
    }
}
