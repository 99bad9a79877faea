package app.injection.velbevio;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioCardSelectorFragment;

/**
 * Implemented by the component; fills the injected members of the VelbeVioCardSelectorFragment.
 */
public interface VelbeVioCardSelectorInjector {
    void inject(VelbeVioCardSelectorFragment fragment);
}
