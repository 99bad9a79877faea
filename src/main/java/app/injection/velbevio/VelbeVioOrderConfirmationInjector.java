/*
 * Interface with one call that takes a VelbeVioOrderConfirmationFragment and fills its injected
 * members.
 */
package app.injection.velbevio;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.velbevio.VelbeVioOrderConfirmationFragment;

public interface VelbeVioOrderConfirmationInjector {
    void inject(VelbeVioOrderConfirmationFragment fragment);
}
