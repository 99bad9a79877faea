package app.injection.velbevio;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioConfirmAddressFragment;

/**
 * Implemented by the component; fills the injected members of the VelbeVioConfirmAddressFragment.
 */
public interface VelbeVioConfirmAddressInjector {
    void inject(VelbeVioConfirmAddressFragment fragment);
}
