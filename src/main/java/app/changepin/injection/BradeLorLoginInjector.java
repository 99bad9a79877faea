package app.changepin.injection;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin.BradeLorLoginFragment;

/**
 * The cast in BradeLorLoginFragmentBase.inject needs the generated component to implement
 * this.
 */
public interface BradeLorLoginInjector {
    void inject(BradeLorLoginFragment fragment);
}
