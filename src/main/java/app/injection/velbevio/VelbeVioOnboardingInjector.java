package app.injection.velbevio;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioOnboardingFragment;

/**
 * Implemented by the component; fills the injected members of the VelbeVioOnboardingFragment.
 */
public interface VelbeVioOnboardingInjector {
    void inject(VelbeVioOnboardingFragment fragment);
}
