package app.injection.velbevio;

import app.navigation.AddressFormatter;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioOrderConfirmationFragment;

import injection.MembersInjector;

public final class VelbeVioOrderConfirmationMembersInjector implements MembersInjector<VelbeVioOrderConfirmationFragment> {
    /**
     * Assigns the field directly with no null check, so addressFormatter must stay public in the
     * fragment.
     */
    public static void injectFragment(VelbeVioOrderConfirmationFragment fragment, AddressFormatter addressFormatter) {
        fragment.addressFormatter = addressFormatter;
    }
}
