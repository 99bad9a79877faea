/*
 * Declares the call through which a component injects an ActivateCardInputFragment's dependencies.
 */
package injectors;

import com.dravono.bnext.architecture.views.fragments.contexts.activatecard.ActivateCardInputFragment;

public interface ActivateCardInputInjector {
    void injectActivateCardInputFragment(ActivateCardInputFragment fragment);
}
