package app.changepin.injection;

import com.dravono.bnext.architecture.views.fragments.contexts.dashboard.cards.changepin.BradeLorStep2Fragment;

/**
 * The cast in BradeLorStep2FragmentBase.inject needs the generated component to implement
 * this.
 */
public interface BradeLorStep2Injector {
    void inject(BradeLorStep2Fragment fragment);
}
