/*
 * Assigns the supplied AddressFormatter straight to the fragment's addressFormatter field,
 * overwriting any earlier value on each call.
 */
package app.injection.velbevio;

import app.navigation.AddressFormatter;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioOrderConfirmationFragment;


public final class VelbeVioOrderConfirmationMembersInjector {
    public static void injectFragment(VelbeVioOrderConfirmationFragment fragment, AddressFormatter addressFormatter) {
        fragment.addressFormatter = addressFormatter;
    }
}
