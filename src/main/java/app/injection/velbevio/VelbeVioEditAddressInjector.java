package app.injection.velbevio;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioEditAddressFragment;

/**
 * Implemented by the component; fills the injected members of the VelbeVioEditAddressFragment.
 */
public interface VelbeVioEditAddressInjector {
    void inject(VelbeVioEditAddressFragment fragment);
}
