package app.injection.velbevio;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioBlankFragment;

/**
 * Implemented by the component; fills the injected members of the VelbeVioBlankFragment.
 */
public interface VelbeVioBlankInjector {
    void inject(VelbeVioBlankFragment fragment);
}
